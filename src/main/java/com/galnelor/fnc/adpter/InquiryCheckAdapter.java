/*
 * Fills a RecyclerView with MedicalCheck entries, one item_inquiry_check row per entry. The base
 * adapter holds mContext and mDataList. onCreateViewHolder inflates a row and wraps it in
 * ViewHolder, whose TextView fields are assigned by its ViewBinding class. onBindViewHolder then
 * copies one entry's name, type title, target and memo into those views.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.MedicalCheck;
import com.galnelor.fnc.util.StringUtils;

/**
 * 描述: 查检验检查信息
 **/
public class InquiryCheckAdapter extends BaseRecyclerViewAdapter<MedicalCheck> {

    public InquiryCheckAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inquiry_check, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position indexes mDataList directly, so it must lie within the list the base adapter
        // reports.
        MedicalCheck check = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.mTvCheckName.setText(check.getItemName());
        // Only a type id of exactly "Check" labels the target as a sample (样本); any other value
        // labels it as a body part (部位). Putting the literal first means a null type id takes the
        // else branch instead of throwing.
        if ("Check".equals(check.getTypeId())) {
            viewHolder.mTvCheckTargetTitle.setText("样本：");
        } else {
            viewHolder.mTvCheckTargetTitle.setText("部位：");
        }
        viewHolder.mTvCheckType.setText(check.getTitle());
        // The target name and the memo go through StringUtils.strSafe, while the item name and the
        // title above are set as returned.
        viewHolder.mTvCheckTarget.setText(StringUtils.strSafe(check.getTargetName()));
        viewHolder.mTvCheckDescription.setText(StringUtils.strSafe(check.getAdviceMemo()));
    }

    /**
     * Field names and types must stay in step with InquiryCheckAdapter$ViewHolder_ViewBinding,
     * which assigns each one by its layout id.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_check_type)
        TextView mTvCheckType;
        @BindView(R.id.tv_check_name)
        TextView mTvCheckName;
        @BindView(R.id.tv_check_target_title)
        TextView mTvCheckTargetTitle;
        @BindView(R.id.tv_check_target)
        TextView mTvCheckTarget;
        @BindView(R.id.tv_check_description)
        TextView mTvCheckDescription;
        @BindView(R.id.tv_check_org)
        TextView mTvCheckOrg;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

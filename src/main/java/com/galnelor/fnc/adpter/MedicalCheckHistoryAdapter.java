/*
 * Shows a list of medical check and examination records as RecyclerView rows, with the data list
 * and item click listener inherited from BaseRecyclerViewAdapter. onCreateViewHolder inflates one
 * row layout per holder, and onBindViewHolder fills its eight views from the MedicalCheck at that
 * position. A click on the row's parent layout is reported to the listener with the holder's
 * current adapter position.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.MedicalCheck;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MedicalCheckHistoryAdapter extends BaseRecyclerViewAdapter<MedicalCheck> {
    public MedicalCheckHistoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final MedicalCheck medicalCheck = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // Records whose type id is exactly "Check" get the check icon, the orange name colour and
        // one label prefix for the target. Every other type id, null included, gets the examine
        // icon, the green colour and a different prefix. Both branches set all three properties
        // because recycled holders keep whatever the previous row set.
        if ("Check".equals(medicalCheck.getTypeId())) {
            viewHolder.mTvCheckNo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_check, 0, 0, 0);
            viewHolder.mTvPatientName.setTextColor(ResUtils.getColor(R.color.pat_name_orange));
            viewHolder.mTvCheckTarget.setText("样本：" + StringUtils.strSafe(medicalCheck.getTargetName()));
        } else {
            viewHolder.mTvCheckNo.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_examine, 0, 0, 0);
            viewHolder.mTvPatientName.setTextColor(ResUtils.getColor(R.color.pat_name_green));
            viewHolder.mTvCheckTarget.setText("部位：" + StringUtils.strSafe(medicalCheck.getTargetName()));
        }
        // The number line combines the type name and the advice recipe number, separated by a
        // full-width colon, with no strSafe wrapping.
        viewHolder.mTvCheckNo.setText(medicalCheck.getTypeName() + "：" + medicalCheck.getAdviceRecipeNo());
        viewHolder.mTvPatientName.setText(StringUtils.strSafe(medicalCheck.getPatLinkName()));
        viewHolder.mTvCheckName.setText(StringUtils.strSafe(medicalCheck.getItemName()));
        viewHolder.mTvCheckDescription.setText("说明：" + StringUtils.strSafe(medicalCheck.getAdviceMemo()));
        viewHolder.mTvCheckOrg.setText("机构：" + StringUtils.strSafe(medicalCheck.getOrgName()));
        // The report time is shown as the raw string, with no formatting applied.
        viewHolder.mTvCheckTime.setText(StringUtils.strSafe(medicalCheck.getReportDateTime()));
        // A fresh listener is attached on every bind, replacing the one left by the previously
        // bound row.
        viewHolder.mLlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instrumentation enter and exit calls bracket the handler body.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    // Reads holder.getAdapterPosition() at click time rather than the bound
                    // position, so the index follows later inserts or removals. The third argument
                    // is 1 for this adapter.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout mLlParent;
        @BindView(R.id.tv_check_no)
        TextView mTvCheckNo;
        @BindView(R.id.tv_patient_name)
        TextView mTvPatientName;
        @BindView(R.id.tv_check_name)
        TextView mTvCheckName;
        @BindView(R.id.tv_check_description)
        TextView mTvCheckDescription;
        @BindView(R.id.tv_check_org)
        TextView mTvCheckOrg;
        @BindView(R.id.tv_check_time)
        TextView mTvCheckTime;
        @BindView(R.id.tv_check_target)
        TextView mTvCheckTarget;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

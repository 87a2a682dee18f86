/*
 * Turns a list of PrivilegeInfo items into RecyclerView rows of one text line each.
 * onCreateViewHolder inflates item_med_detail_privilege and wraps it in ViewHolder, whose
 * tvContent is bound by id. onBindViewHolder then reads the item at the given position from the
 * inherited mDataList and writes its content text into that view.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.PrivilegeInfo;
import com.galnelor.fnc.util.StringUtils;

public class MedDetailPrivilegeDataAdapter extends BaseRecyclerViewAdapter<PrivilegeInfo> {

   private LayoutInflater mLayoutInflater;
    private ViewHolder viewHolder;

    public MedDetailPrivilegeDataAdapter(Context mContext) {
        mLayoutInflater = LayoutInflater.from(mContext);
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_med_detail_privilege, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The field only ever holds the most recently bound holder, and the cast relies on
        // onCreateViewHolder always returning this ViewHolder type.
        viewHolder = (ViewHolder) holder;
        PrivilegeInfo info=mDataList.get(position);
        viewHolder.tvContent.setText(StringUtils.strSafe(info.getContent()));
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_content)
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
        }
    }


}

/*
 * Lists past medical history strings, each row with a delete icon, and shows one placeholder row
 * while the list is empty. getItemCount and onBindViewHolder share this rule: an empty list still
 * reports one row, and binding treats a position equal to the list size as that placeholder.
 * addItem appends and redraws every row. Deletion is only reported to the item click listener;
 * this adapter removes nothing itself.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PastMedicalAdapter extends BaseRecyclerViewAdapter<String> {

    /**
     * Action tag passed to the item click listener when a row's delete icon is tapped.
     */
    public static final int TAG_ACTION_DELETE = 1;

    public PastMedicalAdapter(Context mContext){
        this.mContext=mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_past_medical, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // With an empty list the count is 1 and the size is 0, so position 0 lands here. With
        // entries, positions run from 0 to size minus 1 and never reach this branch.
        if (position == mDataList.size()) {
            viewHolder.mTvPastMedical.setText("无既往史");
            viewHolder.mIvDelete.setVisibility(View.GONE);
        } else {
            viewHolder.mTvPastMedical.setText(mDataList.get(position));
            viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    if (mOnItemClickListener != null) {
                        // getAdapterPosition reads the row's position at tap time rather than the
                        // one captured at bind time.
                        mOnItemClickListener.onItemClick(v, viewHolder.getAdapterPosition(), TAG_ACTION_DELETE);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size() == 0 ? 1 : mDataList.size();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_past_medical)
        TextView mTvPastMedical;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        public ViewHolder(View view) {
            super(view);
        }
    }

    public void addItem(String pastMedical) {
        mDataList.add(pastMedical);
        notifyDataSetChanged();
    }
}

/*
 * Shows an allergy history list. Each entry is its content followed by its time in smaller,
 * lighter text, plus a delete icon; an empty list shows a single "无过敏史" row instead. getItemCount
 * and onBindViewHolder agree on that placeholder row. Removing an entry is left to the item click
 * listener, which receives TAG_ACTION_DELETE, while addItem appends an entry and refreshes the
 * list.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.SpannableStringBuilder;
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
import com.galnelor.fnc.entity.response.QuestionPreInfoRespEntity;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 过敏史
 */
public class AllergicHistoryAdapter extends BaseRecyclerViewAdapter<QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem> {

    /**
     * Action code passed to the click listener when the delete icon of a row is tapped.
     */
    public static final int TAG_ACTION_DELETE = 1;
    public AllergicHistoryAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_allergic_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // Only reached when the list is empty: getItemCount then returns 1, so position 0 equals
        // size 0. With data present, positions stop at size - 1.
        if (position == mDataList.size()) {
            viewHolder.mTvAllergic.setText("无过敏史");
            viewHolder.mIvDelete.setVisibility(View.GONE);
        } else {
            QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem item = mDataList.get(position);
            // Example: content "penicillin" with time t renders as "penicillin  (t)", and the
            // appended part is drawn at 0.9 scale in the light font colour.
            SpannableStringBuilder allergic = SpanStringUtils.getBuilder(item.getInfoContent())
                    .append(mContext, "  (" + item.getTime() + ")")
                    .setProportion(0.9f)
                    .setForegroundColor(ResUtils.getColor(R.color.color_light_font))
                    .create(mContext);
            viewHolder.mTvAllergic.setText(allergic);
            viewHolder.mIvDelete.setVisibility(View.VISIBLE);
            // The listener is set again on every bind because holders are recycled.
            // getAdapterPosition is read at tap time, so the reported index follows later inserts
            // or removals.
            viewHolder.mIvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, holder.getAdapterPosition(), TAG_ACTION_DELETE);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }
    }

    public void addItem(QuestionPreInfoRespEntity.PreInfosItem.AllergicHistoryItem item) {
        mDataList.add(item);
        // A full refresh is used, which also replaces the placeholder row when the first entry
        // arrives, since the item count stays at 1 across that change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Never returns 0, because an empty list still yields one placeholder row.
        return mDataList.size() == 0 ? 1 : mDataList.size();
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_allergic)
        TextView mTvAllergic;
        @BindView(R.id.iv_delete)
        ImageView mIvDelete;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

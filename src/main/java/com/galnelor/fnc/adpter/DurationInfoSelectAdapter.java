/*
 * Displays a list of duration strings with single selection. mSelectPosition holds the chosen
 * index, and the row at that index has its text view marked selected. A tap selects the tapped
 * row, rebinds the old row with the "update_select" payload so only its selected state is redrawn,
 * and reports the tap with type 1. getSelectedItem reads the current choice.
 */
package com.galnelor.fnc.adpter;

import android.annotation.SuppressLint;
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
import com.galnelor.fnc.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class DurationInfoSelectAdapter extends BaseRecyclerViewAdapter<String> {
    private static final String TAG = "TAG" + DurationInfoSelectAdapter.class.getSimpleName();
    /**
     * Index of the selected item. The int default of 0 means the first item counts as selected
     * until a tap.
     */
    private int mSelectPosition;


    public DurationInfoSelectAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_duration_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        LogUtils.d(TAG, "onBindViewHolder: " + position + " " + mDataList.size());
        String duration = mDataList.get(position);
        viewHolder.mTvDuration.setText(duration);
        // Selected state is set on every bind, so recycled rows reflect the current choice.
        viewHolder.mTvDuration.setSelected(mSelectPosition == position);
        viewHolder.mTvDuration.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // getAdapterPosition is read at click time, not the bind-time position. Tapping
                // the already selected row changes nothing, but the listener is still called.
                if (mSelectPosition != holder.getAdapterPosition()) {
                    // The tapped row is marked directly rather than through a rebind.
                    viewHolder.mTvDuration.setSelected(true);
                    int positionOld = mSelectPosition;
                    mSelectPosition = holder.getAdapterPosition();
                    // Only the old row is notified, and with the payload the partial bind below
                    // clears its state. For example, tapping row 3 while row 1 is selected marks
                    // row 3 here and sets mSelectPosition to 3, then row 1 rebinds and sees 1 !=
                    // 3.
                    notifyItemChanged(positionOld, "update_select");
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public String getSelectedItem() {
        // An index out of range, such as 0 on an empty list, yields an empty string instead of
        // throwing.
        if (mSelectPosition >= 0 && mSelectPosition < mDataList.size()) {
            return mDataList.get(mSelectPosition);
        }
        return "";
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this falls back to the full bind, which also re-installs the click
        // handler.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }

        ViewHolder gridViewHolder = (ViewHolder) holder;
        // A payload bind only recomputes the selected flag against mSelectPosition.
        gridViewHolder.mTvDuration.setSelected(mSelectPosition == position);
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_duration)
        TextView mTvDuration;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

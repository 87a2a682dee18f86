/*
 * Grid adapter that shows one cell per patient link plus a trailing "add" cell, and keeps a single
 * selected index into the list. Binding shows the add cell for the last position and a patient
 * cell otherwise. A click on the add cell reports type 1 to the item listener. A click on a
 * patient cell first moves the selection and refreshes only the previously selected cell with a
 * payload, then reports type 2. The payload overload of onBindViewHolder handles that refresh by
 * updating only the selected state. The add and remove methods change the list, keep the selected
 * index pointing at the right patient, and redraw the whole grid.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;

import java.util.List;

public class GridPatientSelectAdapter extends BaseRecyclerViewAdapter<PatientLink> {
    private static final String TAG = "TAG" + GridPatientSelectAdapter.class.getSimpleName();

    /**
     * Index into mDataList of the selected patient. As an int field it starts at 0, so the first
     * patient counts as selected until changed.
     */
    private int mSelectPosition;

    public GridPatientSelectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    // one extra trailing cell for the "add" entry
    @Override
    public int getItemCount() {
        // With three patients this returns 4 and position 3 is the add cell. An empty list still
        // shows that single cell.
        return mDataList.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_patient_grid_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        LogUtils.d(TAG, "onBindViewHolder: " + position + " " + mDataList.size());
        // A position equal to the list size can only be the trailing add cell.
        if (position == mDataList.size()) {
            viewHolder.mLlPatientInfo.setVisibility(View.GONE);
            viewHolder.mTvAdd.setVisibility(View.VISIBLE);
            // The listener is set again on every bind because a recycled holder may have served a
            // patient cell before. The position is read when the click happens rather than taken
            // from the bind argument.
            viewHolder.mRlParent.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 1);
                }
            });
        } else {
            PatientLink item = mDataList.get(position);
            viewHolder.mLlPatientInfo.setVisibility(View.VISIBLE);
            viewHolder.mTvAdd.setVisibility(View.GONE);
            ImageLoadUtils.loadRoundImage(mContext, item.getPatientHeadImg(), viewHolder.mIvAvatar, StringUtils.equals(item.getSexId(), "Man") ? R.mipmap.img_user_man : R.mipmap.img_user_woman);
            // The selected state must be reset on every bind, or a recycled holder would keep its
            // highlight from an earlier patient.
            viewHolder.mRlParent.setSelected(mSelectPosition == position);
            viewHolder.mTvPatientName.setText(item.getName());
            viewHolder.mTvPatientInfo.setText(item.getSexName() + ", " + item.getAge());
            viewHolder.mRlParent.setOnClickListener(v -> {
                if (mSelectPosition != holder.getAdapterPosition()) {
                    // Only the clicked cell is marked directly. The old cell is refreshed with a
                    // payload, so it only loses its highlight.
                    viewHolder.mRlParent.setSelected(true);
                    final int old = mSelectPosition;
                    mSelectPosition = holder.getAdapterPosition();
                    notifyItemChanged(old, "update_select");
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 2);
                }
            });
        }
    }

    public void addItem(PatientLink item) {
        Log.d(TAG, "addItem: ");
        if (item == null) {
            return;
        }
        mDataList.add(item);
        notifyDataSetChanged();
    }

    public void removeItem(PatientLink item) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).getPatientLinkFlow().equals(item.getPatientLinkFlow())) {
                mDataList.remove(i);
                // Removing before the selection shifts it down. For example, with the selection at
                // 3, removing index 1 moves it to 2, so the same patient stays selected. Removing
                // the selected patient itself leaves the index on the item that moves into its
                // place.
                if (i < mSelectPosition) {
                    mSelectPosition--;
                }
                // Stepping back rechecks the slot the next element shifted into, so every entry
                // with a matching flow is removed, not just the first.
                i--;
            }
        }
        notifyDataSetChanged();
    }

    public void addItem(PatientLink item, boolean select) {
        if (item == null) {
            return;
        }
        // Removing any entry with the same flow first means the patient appears once, moved to the
        // end.
        removeItem(item);
        mDataList.add(item);
        if (select) {
            mSelectPosition = mDataList.size() - 1;
        }
        notifyDataSetChanged();
    }

    public PatientLink getSelectedItem() {
        // Returns null when the list is empty or the index has run past the end after removals.
        if (mSelectPosition >= 0 && mSelectPosition < mDataList.size()) {
            return mDataList.get(mSelectPosition);
        }
        return null;
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_patient_name)
        TextView mTvPatientName;
        @BindView(R.id.tv_patient_info)
        TextView mTvPatientInfo;
        @BindView(R.id.ll_patient_info)
        LinearLayout mLlPatientInfo;
        @BindView(R.id.tv_add)
        TextView mTvAdd;
        @BindView(R.id.rl_parent)
        RelativeLayout mRlParent;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // No payload means a full bind. Any payload, such as "update_select", only refreshes the
        // highlight and keeps the image and text as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            LogUtils.d(TAG, "onBindViewHolder: payloads " + position + " " + payloads.get(0));
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mRlParent.setSelected(mSelectPosition == position);
        }
    }
}

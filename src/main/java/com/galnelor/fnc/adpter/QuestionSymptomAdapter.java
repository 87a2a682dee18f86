/*
 * Lists symptom names as toggleable labels, followed by one extra add cell, and tracks which names
 * the user picks. Selection is kept as a list of adapter positions, filled by taps and by addItem
 * with isSelected. getSelectedItems turns those positions back into names in the order they were
 * chosen. A tap on the add cell goes to the item click listener, so outside code can supply a new
 * name through addItem.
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

import java.util.ArrayList;
import java.util.List;

/**
 * 症状
 *
 */
public class QuestionSymptomAdapter extends BaseRecyclerViewAdapter<String> {
    private static final String TAG = "TAG" + QuestionSymptomAdapter.class.getSimpleName();
    /**
     * Adapter positions of the selected names, in selection order; each one indexes into
     * mDataList.
     */
    private List<Integer> mSelectedIndexList = new ArrayList<>();

    public QuestionSymptomAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_disease, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // The position one past the last name is the add cell, which exists because getItemCount
        // reports one extra row. For example, with three names, position 3 is the add cell.
        if (position == mDataList.size()) {
            viewHolder.mTvAddDisease.setVisibility(View.VISIBLE);
            viewHolder.mTvDisease.setVisibility(View.GONE);

            viewHolder.mTvAddDisease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // The click reports the holder's current adapter position with type 1.
                        mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 1);
                    }
                }
            });

        } else {
            String disease = mDataList.get(position);

            viewHolder.mTvDisease.setVisibility(View.VISIBLE);
            viewHolder.mTvAddDisease.setVisibility(View.GONE);
            viewHolder.mTvDisease.setText(disease);
            // A recycled holder takes its selected state from mSelectedIndexList, not from the row
            // it showed before.
            viewHolder.mTvDisease.setSelected(isSelect(position));

            viewHolder.mTvDisease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips the view's selected state and adds or removes the current
                    // adapter position to match.
                    if (viewHolder.mTvDisease.isSelected()) {
                        viewHolder.mTvDisease.setSelected(false);
                        removeSelectedIndex(holder.getAdapterPosition());
                    } else {
                        viewHolder.mTvDisease.setSelected(true);
                        mSelectedIndexList.add(holder.getAdapterPosition());
                    }
                }
            });
        }
    }

    private boolean isSelect(int position) {
        for (Integer integer : mSelectedIndexList) {
            if (integer == position) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the first entry equal to position by its list index, since the int argument picks
     * List.remove(int index) rather than removal by value. For example, [2, 5] with position 5
     * finds index 1 and leaves [2]. Nothing changes if position is absent.
     */
    private void removeSelectedIndex(int position) {
        int selectedIndex = -1;
        for (int i = 0; i < mSelectedIndexList.size(); i++) {
            if (mSelectedIndexList.get(i) == position) {
                selectedIndex = i;
                break;
            }
        }
        if (selectedIndex != -1) {
            mSelectedIndexList.remove(selectedIndex);
        }
    }

    public List<String> getSelectedItems() {
        List<String> items = new ArrayList<>();
        for (Integer i : mSelectedIndexList) {
            items.add(mDataList.get(i));
        }
        return items;
    }

    public void addItem(String newItemDisease) {
        mDataList.add(newItemDisease);
        notifyDataSetChanged();
    }

    /**
     * With isSelected, the new name's index (size minus one) is recorded; for example, adding to
     * three names records 3. notifyDataSetChanged then rebinds every row, so the add cell moves
     * after the new name.
     */
    public void addItem(String newItemDisease, boolean isSelected) {
        mDataList.add(newItemDisease);
        if (isSelected) {
            mSelectedIndexList.add(mDataList.size() - 1);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return mDataList.size() + 1;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_disease)
        TextView mTvDisease;
        @BindView(R.id.tv_add_disease)
        TextView mTvAddDisease;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Lists Mr records as single-choice checkbox rows, where mCurrentCheckedPosition is the only
 * selection state. A full bind sets the row text and the checked state and attaches the click
 * handlers. A bind with payloads only re-evaluates the checked state. Selecting a row notifies the
 * previously checked row with a payload, so that row unchecks itself through the partial path.
 * getSelectItem and setSelectedPosition read and change the same index from outside, and the
 * detail icon reports its row to the item click listener.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class MrSelectDataAdapter extends BaseRecyclerViewAdapter<Mr> {
    private static final String TAG = "TAG" + MrSelectDataAdapter.class.getSimpleName();
    /**
     * -1 means nothing is selected. Otherwise this is an index into mDataList.
     */
    private int mCurrentCheckedPosition = -1;
    private String mSelectedMrFlow = "";

    public MrSelectDataAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Left empty because the payload overload below replaces RecyclerView's default, which would
     * otherwise delegate here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position, List payloads) {
        final Mr mr = mDataList.get(position);
        if (mr == null) {
            return;
        }
        final ViewHolder viewHolder = (ViewHolder) holder;
        // An empty payload list means a full bind. For example, diagnosis "A" with hospital "B"
        // shows "A (B) ", and an empty hospital name shows just "A".
        if (CollectionUtils.isEmpty(payloads)) {
            String hosName = mr.getTrHosName();
            String diagnosis = mr.getDiagnosis();
            String diagnosisStr = StringUtils.isNotEmpty(hosName) ? diagnosis + " (" + hosName + ") " : diagnosis;
            viewHolder.mCbSelect.setText(diagnosisStr);
            viewHolder.mCbSelect.setChecked(mCurrentCheckedPosition == position);
            viewHolder.mCbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // A CheckBox toggles itself on click, so setChecked(true) in both branches
                    // keeps a clicked row checked. Clicking the selected row again does not
                    // deselect it.
                    if (mCurrentCheckedPosition != position) {
                        viewHolder.mCbSelect.setChecked(true);
                        if (mCurrentCheckedPosition != -1) {
                            // The non-empty payload 0 sends the old row through the partial
                            // branch, which unchecks it without rebinding its text and listeners.
                            notifyItemChanged(mCurrentCheckedPosition, 0);
                        }
                        // The position is the one captured at bind time, not read from the holder
                        // at click time.
                        mCurrentCheckedPosition = position;
                    } else {
                        viewHolder.mCbSelect.setChecked(true);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // partial refresh: only the checked state changes
            viewHolder.mCbSelect.setChecked(mCurrentCheckedPosition == position);
        }
        viewHolder.mIvMrDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Reports the detail click with 0 as the third argument, without a null check on
                // the listener.
                mOnItemClickListener.onItemClick(v, position, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;
        @BindView(R.id.iv_mr_detail)
        ImageView mIvMrDetail;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns null when nothing is selected, and otherwise the item at the stored index.
     */
    public Mr getSelectItem() {
        if (mCurrentCheckedPosition != -1) {
            return mDataList.get(mCurrentCheckedPosition);
        }
        return null;
    }

    /**
     * These notifications carry no payload, so both rows get a full rebind. The old row is
     * refreshed only if one was checked.
     */
    public void setSelectedPosition(int currentChecked) {
        int lastChecked = mCurrentCheckedPosition;
        mCurrentCheckedPosition = currentChecked;
        if (lastChecked != -1) {
            notifyItemChanged(lastChecked);
        }
        notifyItemChanged(mCurrentCheckedPosition);
    }

}

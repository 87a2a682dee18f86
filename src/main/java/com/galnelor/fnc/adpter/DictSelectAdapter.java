/*
 * Runs the same single-choice checkbox list as DepartmentSelectDataAdapter, but over Dict entries
 * labelled only by dict name. Rows inflate item_select and are held in
 * DepartmentSelectDataAdapter.ViewHolder, and onBindViewHolder casts to that same type.
 * mCurrentCheckedPosition holds the chosen index. Full binds build text and listener, payload
 * binds refresh only the check mark, and getSelectItem returns the chosen Dict.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.util.CollectionUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * @ClassName DictSelectAdapter
 **/
public class DictSelectAdapter extends BaseRecyclerViewAdapter<Dict> {
    /**
     * -1 means no selection. Any other value is an index into mDataList.
     */
    private int mCurrentCheckedPosition = -1;

    public DictSelectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select, parent, false);
        // The department adapter's holder type is created here, and the cast in onBindViewHolder
        // expects that same type, so the two must change together.
        return new DepartmentSelectDataAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // RecyclerView calls the overridden three-argument overload below, not this one.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position, List payloads) {
        Dict data = mDataList.get(position);
        if (data == null) return;
        final DepartmentSelectDataAdapter.ViewHolder viewHolder = (DepartmentSelectDataAdapter.ViewHolder) holder;
        viewHolder.mIvMrDetail.setVisibility(View.GONE);
        // An empty payload list means a full bind. The payload 0 from a click refreshes only the
        // checked state.
        if (CollectionUtils.isEmpty(payloads)) {
            viewHolder.mCbSelect.setText(data.getDictName());
            viewHolder.mCbSelect.setChecked(mCurrentCheckedPosition == position);
            viewHolder.mCbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // A click on a new row checks it at once, sends a payload change to the old
                    // row, and then stores the new index. A click on the checked row keeps it
                    // checked.
                    if (mCurrentCheckedPosition != position) {
                        viewHolder.mCbSelect.setChecked(true);
                        if (mCurrentCheckedPosition != -1)
                            notifyItemChanged(mCurrentCheckedPosition, 0);
                        mCurrentCheckedPosition = position;
                    } else {
                        viewHolder.mCbSelect.setChecked(true);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            viewHolder.mCbSelect.setChecked(mCurrentCheckedPosition == position);
        }
    }

    /**
     * Returns null while nothing is selected.
     */
    public Dict getSelectItem() {
        if (mCurrentCheckedPosition != -1) {
            return mDataList.get(mCurrentCheckedPosition);
        }
        return null;
    }

    /**
     * For example, changing the selection from 1 to 3 fully rebinds rows 1 and 3, and an old value
     * of -1 skips the first notify.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = mCurrentCheckedPosition;
        mCurrentCheckedPosition = position;
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(mCurrentCheckedPosition);
    }

    /**
     * Its ids match DictSelectAdapter$ViewHolder_ViewBinding. onCreateViewHolder in this adapter
     * builds DepartmentSelectDataAdapter.ViewHolder instead.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.cb_select)
        CheckBox mCbSelect;
        @BindView(R.id.iv_mr_detail)
        ImageView mIvMrDetail;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

/*
 * Runs a single-choice list of departments drawn as checkboxes. mCurrentCheckedPosition holds the
 * one checked row. A full bind builds the label and click listener, and a bind that carries a
 * payload only refreshes the checked state. A click checks its own box and sends a payload change
 * to the previously checked row. getSelectItem reads the chosen Department back, and
 * setSelectedPosition sets the choice from outside.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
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
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * @ClassName DepartmentSelectDataAdapter
 * @Description 科室选择
 **/
public class DepartmentSelectDataAdapter extends BaseRecyclerViewAdapter<Department> {
    /**
     * -1 means nothing is selected. Any other value is an index into mDataList.
     */
    private int mCurrentCheckedPosition = -1;
    private static final String TAG = "TAGDepartmentSelectDataAda";

    public DepartmentSelectDataAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // RecyclerView binds through the three-argument overload below. That overload is
        // overridden and never calls this one.
        super.onBindViewHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position, List payloads) {
        // A null entry returns early and leaves the reused holder showing whatever it held before.
        Department data = mDataList.get(position);
        if (data == null) return;
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The detail icon in item_select is hidden on every bind.
        viewHolder.mIvMrDetail.setVisibility(View.GONE);
        // An empty payload list means a full bind. The payload 0 sent from the click listener
        // makes the list non-empty, so that row takes the lighter else branch.
        if (CollectionUtils.isEmpty(payloads)) {
            String deptName = data.getDeptName();
            SpannableStringBuilder spannableString;
            // For "Y" rows the show message is appended and colored. For example, a name of length
            // 4 plus a message of length 3 gives a span from 4 to 7 that covers only the appended
            // text. With SPAN_EXCLUSIVE_INCLUSIVE, text added at the end joins the span.
            boolean isMax = StringUtils.equals("Y", data.getIsLastReg());
            if (isMax) {
                String surplusName = StringUtils.strSafe(data.getShowMsg());
                final int startIndex = deptName.length();
                deptName += surplusName;
                final int endIndex = deptName.length();
                spannableString = new SpannableStringBuilder(deptName);
                spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.colorPrimary)),
                        startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                spannableString = new SpannableStringBuilder(deptName);
            }
            viewHolder.mCbSelect.setText(spannableString);
            // The state is set through setChecked, and clicks are handled by an OnClickListener,
            // so this programmatic change fires no click.
            viewHolder.mCbSelect.setChecked(mCurrentCheckedPosition == position);
            // position is captured as final at this bind. A later full bind replaces this listener
            // with one holding the new position.
            viewHolder.mCbSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The new row is checked directly, and only the old row is rebound, with a
                    // payload so its text and listener are not rebuilt. A click on the
                    // already-checked row leaves the index unchanged and keeps it checked.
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
            // A payload bind only syncs the checked state and keeps the existing text and
            // listener.
            viewHolder.mCbSelect.setChecked(mCurrentCheckedPosition == position);
        }
    }

    /**
     * Returns null when nothing is selected. Otherwise it returns the entry at the stored index.
     */
    public Department getSelectItem() {
        if (mCurrentCheckedPosition != -1) {
            return mDataList.get(mCurrentCheckedPosition);
        }
        return null;
    }

    /**
     * Both rows get full rebinds with no payload. For example, moving from 2 to 5 rebinds rows 2
     * and 5, and an old value of -1 skips the first notify.
     */
    public void setSelectedPosition(int position) {
        int oldPosition = mCurrentCheckedPosition;
        mCurrentCheckedPosition = position;
        if (oldPosition != -1) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(mCurrentCheckedPosition);
    }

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

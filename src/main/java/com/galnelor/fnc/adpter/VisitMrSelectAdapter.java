/*
 * Shows visit records as a single-choice list. Each row displays the diagnosis, hospital, patient
 * name and audit status, and tapping a row makes it the one checked record. The checked state
 * lives on each Mr through isChecked and setChecked. mCheckedPosition caches its index, so that a
 * new tap can uncheck the previous item and getSelectedItem can return the current one. Taps on
 * the edit label go to mOnItemClickListener with ACTION_EDIT.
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
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Collection;

/**
 * 就诊病历单选列表
 *
 */
public class VisitMrSelectAdapter extends BaseRecyclerViewAdapter<Mr> {
    private static final String TAG = "TAG" + VisitMrSelectAdapter.class.getSimpleName();
    /**
     * Action code passed as the third argument of onItemClick when a row's edit label is tapped.
     */
    public static final int ACTION_EDIT = 0x01;//编辑

    public VisitMrSelectAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself; the
        // inflater comes from the Context given to the constructor.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_visit_mr_select, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Index of the single checked record, or NO_POSITION when none. setDataList sets it from the
     * new data, and onBindViewHolder sets it again from the model.
     */
    private int mCheckedPosition = RecyclerView.NO_POSITION;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Mr mr = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // The selector is set both ways on every bind because a recycled holder may still show the
        // state of the row it held before.
        if (mr.isChecked()) {
            mCheckedPosition = position;
            viewHolder.mIvSelect.setSelected(true);
        } else {
            viewHolder.mIvSelect.setSelected(false);
        }
        viewHolder.mTvDiagnose.setText(mr.getDiagnosis());
        viewHolder.mTvHospital.setText(mr.getTrHosName());
        viewHolder.mTvPatientName.setText(mr.getPatientLinkName());
        // Only the exact id "Audited" gets the primary colour and the view label; any other value,
        // null included, gets the muted colour and the edit label.
        if ("Audited".equals(mr.getAuditStatusId())) {
            viewHolder.mTvStatus.setText(mr.getAuditStatusName());
            viewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            viewHolder.mTvEdit.setText(mContext.getString(R.string.view));
        } else {
            viewHolder.mTvStatus.setText(mr.getAuditStatusName());
            viewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_mid_font));
            viewHolder.mTvEdit.setText(mContext.getString(R.string.edit));
        }
        viewHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the handler so the instrumentation sees its
                // start and end; new logic belongs between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    // The position is read from the holder at click time rather than from the
                    // captured position argument, which can be out of date once the list has
                    // changed.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), ACTION_EDIT);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                LogUtils.d(TAG, "onClick: " + holder.getAdapterPosition());
                // Tapping a row that is already checked changes nothing, so a second tap does not
                // clear the choice. Example: with row 2 checked, a tap on row 5 checks item 5,
                // unchecks item 2 and sets mCheckedPosition to 5.
                if (!mr.isChecked()) {
                    mr.setChecked(true);
                    //表明之前有选中的
                    if (mCheckedPosition != RecyclerView.NO_POSITION) {
                        VisitMrSelectAdapter.this.mDataList.get(mCheckedPosition).setChecked(false);
                    }
                    mCheckedPosition = holder.getAdapterPosition();
                }
                // A full refresh is used because both the newly checked row and the previously
                // checked row change appearance.
                notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        @BindView(R.id.tv_patient_name)
        TextView mTvPatientName;
        @BindView(R.id.tv_hospital)
        TextView mTvHospital;
        @BindView(R.id.tv_diagnose)
        TextView mTvDiagnose;
        @BindView(R.id.tv_status)
        TextView mTvStatus;
        @BindView(R.id.tv_edit)
        TextView mTvEdit;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }

    public Mr getSelectedItem() {
        // Returns null when nothing is checked, and also when the cached index is past the current
        // list size, for example index 4 with 3 items.
        if (mCheckedPosition < 0) {
            return null;
        } else if (mCheckedPosition < mDataList.size()) {
            return mDataList.get(mCheckedPosition);
        } else {
            return null;
        }
    }

    @Override
    public void setDataList(Collection<Mr> dataList) {
        // Cleared before the new data arrives, so an index from the old list never points into the
        // new one. It is then set from the new data if a new item is already checked.
        mCheckedPosition = RecyclerView.NO_POSITION;
        super.setDataList(dataList);
        // Only the first checked item is cached; any later item that is also checked stays checked
        // in its model but is not the one getSelectedItem returns.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isChecked()) {
                mCheckedPosition = i;
                break;
            }
        }
    }
}

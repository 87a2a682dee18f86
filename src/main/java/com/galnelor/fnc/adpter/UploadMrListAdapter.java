/*
 * Lists uploaded records in a RecyclerView from Mr entries in the inherited mDataList. Binding
 * fills the patient, hospital and diagnosis text and styles the status line and action button from
 * the audit status. Tapping the button reports the row through the inherited item click listener.
 */
package com.galnelor.fnc.adpter;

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
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UploadMrListAdapter extends BaseRecyclerViewAdapter<Mr> {

    public UploadMrListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params while leaving the adding to RecyclerView.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_upload_prescription_list,
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Mr item = mDataList.get(position);
        // A null entry returns before any view of the holder is touched.
        if(item == null) return;
        ViewHolder mViewHolder = (ViewHolder) holder;
        // An empty patient name shows nothing at all, not even the label prefix; otherwise the
        // name follows the prefix.
        mViewHolder.mTvPatientName.setText(StringUtils.isEmpty(item.getPatientLinkName()) ? "" : "就诊人：" + item.getPatientLinkName());
        mViewHolder.mTvHospital.setText(StringUtils.strSafe(item.getTrHosName()));
        mViewHolder.mTvDiagnose.setText(StringUtils.strSafe(item.getDiagnosis()));

        // Only the exact status id "Audited" takes the first branch. A null or any other id gets
        // the mid font color and the edit label. The status text is getAuditStatusName in both
        // cases.
        if ("Audited".equals(item.getAuditStatusId())){ //已认证
            mViewHolder.mTvStatus.setText(item.getAuditStatusName());
            mViewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            mViewHolder.mTvEdit.setText(mContext.getString(R.string.view));
        }else {
            mViewHolder.mTvStatus.setText(item.getAuditStatusName());
            mViewHolder.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_mid_font));
            mViewHolder.mTvEdit.setText(mContext.getString(R.string.edit));
        }

        mViewHolder.mTvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The callback passes type 0 and the bind-time position whichever label is shown,
                // so it does not say whether the button read view or edit.
                mOnItemClickListener.onItemClick(v, position, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The fields are package-private so UploadMrListAdapter$ViewHolder_ViewBinding can assign them
     * from the ids in the annotations.
     */
    static class ViewHolder extends BaseViewHolder {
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}

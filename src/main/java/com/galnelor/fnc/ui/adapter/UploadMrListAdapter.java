/*
 * Binds uploaded medical records (Mr) into rows of the upload_prescription_list_item layout. Each
 * row shows the patient, the hospital, the diagnosis and an audit status. The status decides both
 * the label colour and what the edit button opens. Audited records open UploadMrDetailActivity to
 * view them. Any other record opens UpLoadMrActivity for editing, and the host activity receives
 * the result.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.my.UploadMrDetailActivity;
import com.galnelor.fnc.view.MyRecylerViewHolder;

/**
 *@Package: com.galnelor.fnc.ui.adapter
 *@ClassName: UploadMrListAdapter
 *@Description: 上传处方适配器
 */
public class UploadMrListAdapter extends BaseRecylerAdapter<Mr> {


    TextView inquiryPatientTv;

    private Activity mActivity;

    public UploadMrListAdapter(Activity mActivity) {
        super(mActivity, R.layout.upload_prescription_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder,int i) {
        // The list itself is assumed non-null here, and only a null element skips the row.
        final Mr patientInfo = mList.get(i);
        if (patientInfo == null) {
            return;
        }

        // A non-empty link flow selects the linked patient's name over the record's own patient
        // name. For example, a flow "F1" with link name "A" shows "就诊人：A" even if getPatientName
        // returns "B". A null or empty flow shows "就诊人：B".
        String patientLinkFlow = patientInfo.getPatientLinkFlow();
        if (patientLinkFlow != null && !patientLinkFlow.isEmpty()) {
            holder.setText(R.id.patient_name_tv, patientInfo.getPatientLinkName() == null ? "" :
                    "就诊人：" + patientInfo.getPatientLinkName());//病人姓名
        } else {
            holder.setText(R.id.patient_name_tv, patientInfo.getPatientName() == null ? "" :
                    "就诊人：" + patientInfo.getPatientName());//病人姓名
        }
        holder.setText(R.id.hospital_tv, patientInfo.getTrHosName() == null ? "" : "" + patientInfo.getTrHosName());
        holder.setText(R.id.diagnose_tv, patientInfo.getDiagnosis() == null ? "" : "" + patientInfo.getDiagnosis());

        TextView editTv = holder.getTextView(R.id.edit_tv);
        // The compare is exact and case-sensitive. A null, "audited" or any other status takes the
        // unaudited branch.
        if ("Audited".equals(patientInfo.getAuditStatusId())) {
            holder.setText(R.id.status_id_tv, mActivity.getString(R.string.audited));
            holder.setTextColor(R.id.status_id_tv, mActivity.getResources().getColor(R.color.orange_color));
            editTv.setText(mActivity.getString(R.string.view));
            editTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, UploadMrDetailActivity.class);
                    // The whole record travels as an intent extra, so Mr must be serialisable
                    // through one of Intent's putExtra overloads.
                    intent.putExtra(UploadMrDetailActivity.KEY_MR_ITEM, patientInfo);
                    mActivity.startActivity(intent);
                }
            });
        } else {
            holder.setText(R.id.status_id_tv, mActivity.getString(R.string.unaudited));
            holder.setTextColor(R.id.status_id_tv, mActivity.getResources().getColor(R.color.font_light_gray_color));
            editTv.setText(mActivity.getString(R.string.edit));
            editTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, UpLoadMrActivity.class);
                    intent.putExtra(UpLoadMrActivity.KEY_MR_ITEM, patientInfo);
                    // The edit screen is started for a result, so its answer arrives in the host
                    // activity's onActivityResult under request code 292.
                    mActivity.startActivityForResult(intent,292);
                }
            });
        }
    }

}

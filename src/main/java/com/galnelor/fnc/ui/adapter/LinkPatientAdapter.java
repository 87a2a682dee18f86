/*
 * Shows the patient's linked contacts, each with edit and delete actions. Edit opens
 * LinkPatientActivity with the row's fields as extras. Delete asks for confirmation, stores the
 * row position in tempIndex and calls delPatientLink through a presenter created on first use. The
 * presenter's type 2 success callback then removes that index from mList and refreshes the list.
 * The dialog field is shared by the confirmation handlers and that callback, which closes it
 * again.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.LinkPatientParam;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.interfaces.contract.PatientContract;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.PatientPresenter;
import com.galnelor.fnc.ui.my.LinkPatientActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class LinkPatientAdapter extends BaseRecylerAdapter<PatientLink> {
    private Activity mActivity;
    /**
     * The most recently opened delete confirmation. It is closed by its buttons and closed again
     * when the delete succeeds.
     */
    private Dialog dialog;
    private PatientContract.View patientInfoView;
    /**
     * Created on the first confirmed delete and reused after that.
     */
    private PatientPresenter patientPresenter;
    /**
     * Position of the row whose delete request is pending. It defaults to 0 and is read when the
     * success callback arrives.
     */
    private int tempIndex;

    public LinkPatientAdapter(Activity mActivity) {
        super(mActivity, R.layout.link_patient_list_item);
        this.mActivity = mActivity;
        patientInfoView = new PatientContract.View() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public <T> void getDataSuccess(T t, int type) {
                // Only type 2, the delete result, is handled. Other result types are ignored.
                switch (type) {
                    case 2:
                        //删除联系人信息
                        DialogManager.getInstance().closeDialog(dialog);
                        // An index outside the current list is ignored. With 3 items, tempIndex 3
                        // removes nothing.
                        if (tempIndex >= 0 && tempIndex < mList.size()) {
                            mList.remove(tempIndex);
                            // A full refresh rebinds every row, so the positions captured by the
                            // click handlers match the shortened list.
                            notifyDataSetChanged();
                        }
                        break;
                }
            }
        };

    }

    @Override
    public void convert(MyRecylerViewHolder holder, final int position) {
        final PatientLink patientLink = mList.get(position);
        if (patientLink != null) {
            holder.setText(R.id.patient_name_tv, patientLink.getName() == null ? "" : patientLink.getName());
            holder.setText(R.id.patient_sex_tv, patientLink.getSexName() == null ? "" : patientLink.getSexName());
            holder.setText(R.id.patient_birthday_tv, patientLink.getBirthday() == null ? "" : patientLink.getBirthday());
            // A null or empty id number hides both the divider view and the id text. Otherwise
            // both are made visible, since a recycled row may have hidden them.
            if (patientLink.getIdNo() == null || patientLink.getIdNo().isEmpty()) {
                View view = holder.getView(R.id.patient_idNo_v);
                view.setVisibility(View.GONE);
                TextView textView = holder.getTextView(R.id.patient_idNo_tv);
                textView.setVisibility(View.GONE);
            } else {
                holder.getView(R.id.patient_idNo_v).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.patient_idNo_tv).setVisibility(View.VISIBLE);
                // A fixed label is prefixed to the id number.
                String idNoStr = "身份证号：";
                idNoStr += patientLink.getIdNo() == null ? "" : patientLink.getIdNo();
                holder.setText(R.id.patient_idNo_tv, idNoStr);
            }

            holder.setText(R.id.patient_type_tv, patientLink.getLinkTypeName() == null ? "" : patientLink.getLinkTypeName());
            TextView editTv = holder.getTextView(R.id.edit_tv);
            final TextView deleteTv = holder.getTextView(R.id.delete_tv);
            editTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //编辑
                    Intent intent = new Intent(mActivity, LinkPatientActivity.class);
                    // jumpFlag is passed as the string "2". Every field is sent with null replaced
                    // by an empty string, and the result comes back on request code 22.
                    intent.putExtra("jumpFlag", "2");
                    intent.putExtra("patientLinkFlow", patientLink.getPatientLinkFlow() == null ? "" : patientLink.getPatientLinkFlow());
                    intent.putExtra("patientName", patientLink.getName() == null ? "" : patientLink.getName());
                    intent.putExtra("patientSexName", patientLink.getSexName() == null ? "" : patientLink.getSexName());
                    intent.putExtra("patientSexId", patientLink.getSexId() == null ? "" : patientLink.getSexId());
                    intent.putExtra("patientBirthday", patientLink.getBirthday() == null ? "" : patientLink.getBirthday());
                    intent.putExtra("patientIdNo", patientLink.getIdNo() == null ? "" : patientLink.getIdNo());
                    intent.putExtra("patientTypeName", patientLink.getLinkTypeName() == null ? "" : patientLink.getLinkTypeName());
                    intent.putExtra("patientTypeId", patientLink.getLinkTypeId() == null ? "" : patientLink.getLinkTypeId());
                    mActivity.startActivityForResult(intent, 22);
                }
            });
            deleteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除联系人信息
                    dialog = DialogManager.getInstance().showMessageDialog(mActivity, mActivity.getString(R.string.confirm_delete_link_patient), mActivity.getString(R.string.cancel),
                            mActivity.getString(R.string.ok), 2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().closeDialog(dialog);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    DialogManager.getInstance().closeDialog(dialog);
                                    // The position is recorded before the request so the success
                                    // callback knows which row to remove. It is the position
                                    // captured when this row was bound.
                                    tempIndex = position;
                                    if (patientPresenter == null) {
                                        patientPresenter = new PatientPresenter(patientInfoView);
                                    }
                                    LinkPatientParam linkPatientParam = new LinkPatientParam();
                                    // The delete request names both the patient from preferences
                                    // and this contact's link flow.
                                    linkPatientParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(mActivity));
                                    linkPatientParam.setPatientLinkFlow(patientLink.getPatientLinkFlow());
                                    patientPresenter.delPatientLink(linkPatientParam);
                                }
                            });
                }
            });
        }

    }
}

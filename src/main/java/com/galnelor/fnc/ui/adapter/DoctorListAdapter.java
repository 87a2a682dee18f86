/*
 * Binds Doctor entries into rows that show an avatar, name, title and hospital name. The
 * leave-message area is shown only for doctors with a non-empty schFlow, and tapping a row opens
 * DoctorDetailActivity. The adapter can start empty, or with a list through the two-argument
 * constructor, which DepartmentDoctorListAdapter uses for its nested doctor rows.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.List;

/**
 * @explain 医生列表适配器
 */
public class DoctorListAdapter extends BaseRecylerAdapter<Doctor> {

    private Activity mActivity;

    public DoctorListAdapter(Activity mActivity) {
        super(mActivity, R.layout.doctor_list_item);
        this.mActivity = mActivity;
    }

    /**
     * Takes a ready list so that a nested list can be filled in one step without a separate data
     * call.
     */
    public DoctorListAdapter(Activity mActivity, List<Doctor> mList) {
        super(mActivity, mList, R.layout.doctor_list_item);
        this.mActivity = mActivity;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final Doctor doctor = mList.get(position);
        if (doctor != null) {
            // The avatar is requested only for a non-null, non-empty URL; otherwise the image view
            // is not touched.
            if (!TextUtils.isEmpty(doctor.getImgUrl())) {
                holder.setRoundImageByUrl(MyApplication.getApplication(), R.id.doctor_iv, doctor.getImgUrl());
            }

            holder.setText(R.id.doctor_name_tv, doctor.getDoctorName() == null ? "" : doctor.getDoctorName());
            holder.setText(R.id.doctor_career_tv, doctor.getDoctorTitle() == null ? "" : doctor.getDoctorTitle());
            // The description slot shows the hospital name, with null shown as empty text.
            holder.setText(R.id.doctor_desc_tv, doctor.getHosName() == null ? "" : doctor.getHosName());

            LinearLayout rootLayout = holder.getLinearLayout(R.id.doctor_list_root_layout);

            LinearLayout leaveMessageLayout = holder.getLinearLayout(R.id.leave_message_layout);
            // Visibility is set both ways on every bind, so a recycled row never keeps the
            // previous doctor's leave-message state. For example, an empty or null schFlow gives
            // GONE and any other value gives VISIBLE.
            if (!TextUtils.isEmpty(doctor.getSchFlow())) {
                leaveMessageLayout.setVisibility(View.VISIBLE);
            } else {
                leaveMessageLayout.setVisibility(View.GONE);
            }

            // The listener is replaced on each bind and captures the final doctor currently shown
            // in the row.
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle b = new Bundle();
                    // The detail page reads the doctor from the "userFlow" key.
                    b.putString("userFlow", doctor.getDoctorFlow());
                    GlobalUtil.getInstance().startPage(mActivity, b, DoctorDetailActivity.class);
                }
            });
        }
    }
}

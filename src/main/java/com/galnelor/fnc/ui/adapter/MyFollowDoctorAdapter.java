/*
 * Fills each followed-doctor row with photo, name, title, hospital, star rating and counters, and
 * opens the doctor detail page when the row is tapped. Rows come from the base adapter's mList,
 * either filled later or passed to the second constructor. The leave-message area depends on
 * whether the doctor's getSchFlow value is empty.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.util.ViewUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

import java.util.List;

/**
 * 我的关注列表项
 */
public class MyFollowDoctorAdapter extends BaseRecylerAdapter<Doctor> {

    private Activity mActivity;

    private String followDoctor;

    public MyFollowDoctorAdapter(Activity activity) {
        super(activity, R.layout.my_follow_doctor_list_item);
        this.mActivity = activity;

    }

    /**
     * Lets callers supply the initial list at construction instead of filling mList afterwards.
     */
    public MyFollowDoctorAdapter(Activity context, List<Doctor> list) {
        super(context, list, R.layout.my_follow_doctor_list_item);
        this.mActivity = context;

    }

    /**
     * 设置医生关注标识
     * @param followDoctor
     */
    public void setFollowFlag(String followDoctor) {
        this.followDoctor = followDoctor;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        final Doctor doctor = mList.get(position);
        if (doctor != null) {
            if(!TextUtils.isEmpty(doctor.getImgUrl())) {
                holder.setRoundImageByUrl(MyApplication.getApplication(), R.id.doctor_iv, doctor.getImgUrl());
            }

            holder.setText(R.id.doctor_name_tv,  doctor.getDoctorName() == null ? "" : doctor.getDoctorName());
            holder.setText(R.id.doctor_career_tv, doctor.getDoctorTitle() == null ? "" : doctor.getDoctorTitle());
            holder.setText(R.id.doctor_desc_tv, doctor.getHosName()==null?"":doctor.getHosName());

            LinearLayout starLevelLayout = holder.getLinearLayout(R.id.star_level_layout);
            if(doctor.getDoctorScore() != null) {
                // Old stars are removed before new ones are loaded, so rebinding a recycled row
                // does not stack them.
                starLevelLayout.removeAllViews();
                ViewUtil.loadGameStarLevel(mActivity, doctor.getDoctorScore(), starLevelLayout);//加载星星数
            }
            // A null score shows as "0" followed by the score suffix string. Otherwise the score's
            // own text is used, so 4.5 gives "4.5" plus the suffix.
            holder.setText(R.id.star_score_tv, doctor.getDoctorScore() == null ? "0" + mActivity.getString(R.string.score) : doctor.getDoctorScore() + mActivity.getString(R.string.score));

            //预约次数
            holder.setText(R.id.appointment_num_tv, "—");
            //问诊次数
            holder.setText(R.id.interrogation_num_tv, ""+doctor.getRegVideoNum());
            //关注次数
            holder.setText(R.id.follow_num_tv, doctor.getFavoriteNum() == null ? "0" : ""+doctor.getFavoriteNum());

            LinearLayout followDoctorLayout = holder.getLinearLayout(R.id.follow_doctor_root_layout);
            LinearLayout leaveMessageLayout = holder.getLinearLayout(R.id.leave_message_layout);
            holder.getLinearLayout(R.id.interrogation_layout);
            holder.getTextView(R.id.interrogation_tv);
            holder.getLinearLayout(R.id.follow_layout);
            holder.getTextView(R.id.follow_tv);

            //查看医生主页
            followDoctorLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives only the doctor's flow, under its "userFlow" key.
                    Intent intent = new Intent(mActivity, DoctorDetailActivity.class);
                    intent.putExtra("userFlow", doctor.getDoctorFlow());
                    mActivity.startActivity(intent);
                }
            });


            // A non-empty getSchFlow shows the leave-message area. Otherwise the area is set to
            // GONE, so it takes no space in the row.
            if (!TextUtils.isEmpty(doctor.getSchFlow())) {
                leaveMessageLayout.setVisibility(View.VISIBLE);
            } else {
                leaveMessageLayout.setVisibility(View.GONE);
            }
        }
    }
}

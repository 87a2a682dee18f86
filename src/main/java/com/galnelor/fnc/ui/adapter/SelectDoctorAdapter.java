/*
 * Binds Doctor records into single-choice rows that show name, department and hospital with a
 * round image. The public index field holds the chosen position. convert paints that row with
 * frame_line_color and every other row white. A tap stores the row's position in index and calls
 * notifyDataSetChanged, so all rows rebind and the highlight moves. index starts at 0, so the
 * first row is highlighted until another row is tapped.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.application.MyApplication;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class SelectDoctorAdapter extends BaseRecylerAdapter<Doctor> {

    private Activity mActivity;
    /**
     * Selected row position; convert reads it and the row click listener writes it. It is public,
     * so the hosting screen can read or preset it.
     */
    public int index;

    public SelectDoctorAdapter(Activity activity) {
        super(activity, R.layout.select_doctor_list_item);
        this.mActivity = activity;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {

        // 当前的Doctor
        Doctor doctor = mList.get(position);
        if (doctor == null) {
            return;
        }

        // 设置姓名,科室,医院
        holder.setText(R.id.doctor_name_tv, doctor.getDoctorName() == null ? "" : doctor.getDoctorName());
        holder.setText(R.id.doctor_career_tv, doctor.getDeptName() == null ? "" : doctor.getDeptName());
        holder.setText(R.id.doctor_desc_tv, doctor.getHosName() == null ? "" : doctor.getHosName());

        // 设置图片
        holder.setRoundImageByUrl(MyApplication.getInstance(), R.id.doctor_iv, doctor.getImgUrl());

        // 整个布局的点击事件
        LinearLayout rootLayout = holder.getLinearLayout(R.id.select_doctor_root_layout);
        // Both colours are set explicitly, so a rebound row always drops an old highlight.
        if (index == position) {
            rootLayout.setBackgroundResource(R.color.frame_line_color);
        }else {
            rootLayout.setBackgroundResource(R.color.white);
        }

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = position;
                notifyDataSetChanged();
            }
        });
    }
}

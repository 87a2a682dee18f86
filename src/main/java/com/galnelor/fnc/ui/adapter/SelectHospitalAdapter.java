/*
 * Binds Hospital records into single-choice rows that show only the hospital name. The public
 * index holds the chosen position and starts at 0. convert highlights that row and paints the
 * others white. A row tap stores its position and calls notifyDataSetChanged, so every visible row
 * repaints.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class SelectHospitalAdapter extends BaseRecylerAdapter<Hospital> {

    private Activity mActivity;
    public int index;

    public SelectHospitalAdapter(Activity activity) {
        super(activity, R.layout.select_hospital_list_item);
        this.mActivity = activity;
    }

    @Override
    public void convert(final MyRecylerViewHolder holder, final int position) {

        // 当前的Hospital
        Hospital hospital = mList.get(position);
        if (hospital == null) {
            return;
        }

        // 设置医院名称
        holder.setText(R.id.doctor_desc_tv, hospital.getHosName() == null ? "" : hospital.getHosName());

        // 整个布局的点击事件
        LinearLayout rootLayout = holder.getLinearLayout(R.id.select_doctor_root_layout);
        if (index == position) {
            rootLayout.setBackgroundResource(R.color.frame_line_color);
        }else {
            rootLayout.setBackgroundResource(R.color.white);
        }

        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is rebound rather than just two rows, because the previously
                // selected position is not kept anywhere else.
                index = position;
                notifyDataSetChanged();
            }
        });
    }
}

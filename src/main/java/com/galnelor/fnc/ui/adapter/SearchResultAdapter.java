/*
 * Binds a list of Doctor records into RecyclerView rows for search results, and shows a single
 * empty-state row when the list is empty. getItemCount and getItemViewType both test mList.size(),
 * so an empty list reports one item of TYPE_EMPTY. onCreateViewHolder then inflates layout_empty
 * for that type, and convert returns early for it. For real rows, convert fills in the name,
 * title, hospital, score stars and counts, opens DoctorDetailActivity on a tap, and shows the
 * leave-message area only when the doctor has a schedule flow.
 */
package com.galnelor.fnc.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.util.GlobalUtil;
import com.galnelor.fnc.util.ViewUtil;
import com.galnelor.fnc.view.MyRecylerViewHolder;

public class SearchResultAdapter extends BaseRecylerAdapter<Doctor> {


    /**
     * Marks the one empty-state row; getItemViewType returns it and onCreateViewHolder checks for
     * it.
     */
    private static final int TYPE_EMPTY = -1;

    private Activity mActivity;

    public SearchResultAdapter(Activity activity) {
        super(activity, R.layout.search_result_list_item);
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // An empty list reports one item so the empty layout has a row to appear in; e.g. 0
        // doctors gives a count of 1, while 3 doctors give whatever the base adapter reports.
        return mList.size() <= 0 ? 1 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.size() <= 0 ? TYPE_EMPTY : super.getItemViewType(position);
    }

    @Override
    public MyRecylerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyRecylerViewHolder holder = null;
        if (viewType == TYPE_EMPTY) {
            View view = mLayoutInflater.inflate(R.layout.layout_empty, parent, false);
            holder = new MyRecylerViewHolder(view);
        } else {
            holder = super.onCreateViewHolder(parent, viewType);
        }
        return holder;
    }

    @Override
    public void convert(MyRecylerViewHolder holder, int position) {
        // Each bound holder is marked not recyclable, so its views stay with this row instead of
        // being handed to another position.
        holder.setIsRecyclable(false);
        // This check has to come before mList.get, because in the empty state position 0 has no
        // element in mList.
        if(getItemViewType(position) == TYPE_EMPTY){
            return;
        }

        // 当前的Doctor
        final Doctor doctor = mList.get(position);
        if (doctor == null) {
            return;
        }

        // The image is loaded only for a non-empty URL; otherwise the image view keeps what the
        // inflated layout gives it.
        if (!TextUtils.isEmpty(doctor.getImgUrl())) {
            holder.setRoundImageByUrl(MyApplication.getApplication(), R.id.doctor_iv, doctor.getImgUrl());
        }

        // 医生姓名
        holder.setText(R.id.doctor_name_tv, doctor.getDoctorName() == null ? "" : doctor.getDoctorName());

        // 医生职称
        holder.setText(R.id.doctor_career_tv, doctor.getDoctorTitle() == null ? "" : doctor.getDoctorTitle());

        // 医院名称
        holder.setText(R.id.doctor_desc_tv, doctor.getHosName() == null ? "" : doctor.getHosName());

        // 医生的星星数
        if (doctor.getDoctorScore() != null) {
            ViewUtil.loadGameStarLevel(mActivity, doctor.getDoctorScore(), holder.getLinearLayout(R.id.star_level_layout));
        }

        // 星星数目文本
        holder.setText(R.id.star_score_tv, doctor.getDoctorScore() == null ? "0" + mActivity.getString(R.string.score) : doctor.getDoctorScore() + mActivity.getString(R.string.score));

        // 接诊的次数
        holder.setText(R.id.appointment_num_tv, "—");

        // 预约问诊的次数
        holder.setText(R.id.interrogation_num_tv, "" + doctor.getRegVideoNum());

        // 关注的数目
        holder.setText(R.id.follow_num_tv, doctor.getFavoriteNum() == null ? "0" : "" + doctor.getFavoriteNum());

        // 根布局的单击事件
        LinearLayout doctorRootLayout = holder.getLinearLayout(R.id.search_result_root_layout);
        LinearLayout leaveMessageLayout = holder.getLinearLayout(R.id.leave_message_layout);
        holder.getLinearLayout(R.id.interrogation_layout);
        holder.getTextView(R.id.interrogation_tv);
        holder.getLinearLayout(R.id.follow_layout);
        holder.getTextView(R.id.follow_tv);
        doctorRootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                // The detail page receives this doctor's flow under the key "userFlow".
                b.putString("userFlow", doctor.getDoctorFlow());
                GlobalUtil.getInstance().startPage(mActivity, b, DoctorDetailActivity.class);
            }
        });

        // 判断这个医生有没有排班
        if(TextUtils.isEmpty(doctor.getSchFlow())){
            // A null or empty schedule flow hides the leave-message area; both branches set
            // visibility explicitly.
            leaveMessageLayout.setVisibility(View.GONE);
        }else {
            leaveMessageLayout.setVisibility(View.VISIBLE);
        }
    }

}

/*
 * Fills a RecyclerView list of doctors found by keyword. onCreateViewHolder inflates the
 * item_keyword_doctor row, and onBindViewHolder sets its text, visibility and avatar from the
 * Doctor at that position. Unlike the article adapter, this adapter attaches no click handler to
 * the row.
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
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.StringUtils;

/**
 * 关键词医生列表适配器
 */
public class KeywordDoctorAdapter extends BaseRecyclerViewAdapter<Doctor> {

    /**
     * mContext must be set here, because both inflation and avatar loading use it.
     */
    public KeywordDoctorAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_keyword_doctor, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        Doctor doctorEntity = mDataList.get(position);
        // Returning early on a null entry leaves the recycled row showing its previous doctor.
        if (doctorEntity == null) {
            return;
        }
        // The avatar is loaded as a round image, with img_doctor as the placeholder resource.
        ImageLoadUtils.loadRoundImage(mContext, doctorEntity.getImgUrl(), viewHolder.mIvDoctorAvatar, R.mipmap.img_doctor);
        viewHolder.mTvDoctorName.setText(StringUtils.strSafe(doctorEntity.getUserName()));
        viewHolder.mTvDoctorCareer.setText(StringUtils.strSafe(doctorEntity.getUserTitle()));
        // A service label is shown only when its flag equals "Y". Any other value hides it with
        // GONE, which also frees its space in the layout.
        viewHolder.mTvQuestion.setVisibility(StringUtils.equals(doctorEntity.getQuestionFlag(), "Y") ? View.VISIBLE : View.GONE);
        viewHolder.mTvVisit.setVisibility(StringUtils.equals(doctorEntity.getVisitFlag(), "Y") ? View.VISIBLE : View.GONE);
        String departName = doctorEntity.getDeptName();
        // Example: a department of "内科" becomes "（内科）". An empty department gives "", so no empty
        // brackets appear.
        viewHolder.mTvDepartment.setText(StringUtils.isEmpty(departName) ? "" : "（" + departName + "）");
        // When the speciality is empty, this text is cleared.
        if (StringUtils.isNotEmpty(doctorEntity.getUserGood())) {
            // Example: a speciality of "心血管" is shown as "擅长：心血管". The prefix is added only when
            // there is text after it.
            viewHolder.mTvGood.setText("擅长：" + StringUtils.strSafe(doctorEntity.getUserGood()));
        } else {
            // The explicit "" is needed because a recycled holder would otherwise keep the
            // previous doctor's speciality.
            viewHolder.mTvGood.setText("");
        }
        viewHolder.mTvHospital.setText(StringUtils.strSafe(doctorEntity.getHosName()));
    }

    /**
     * The fields are package-visible so that the ButterKnife binding class can assign them. The
     * trailing comments give the meaning of each label.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_doctor_avatar)
        ImageView mIvDoctorAvatar;
        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctorName;
        @BindView(R.id.tv_doctor_career)
        TextView mTvDoctorCareer;//医生职称
        @BindView(R.id.tv_question)
        TextView mTvQuestion;//健康咨询
        @BindView(R.id.tv_visit)
        TextView mTvVisit;//上门服务
        @BindView(R.id.tv_department)
        TextView mTvDepartment;//科室
        @BindView(R.id.tv_hospital)
        TextView mTvHospital;
        @BindView(R.id.tv_good)
        TextView mTvGood;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}

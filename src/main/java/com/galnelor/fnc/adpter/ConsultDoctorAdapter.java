/*
 * Lists doctors for a consultation. Each row shows the doctor's user name and a hospital label,
 * and a tap on the consult button becomes an item click for the listener. Of the six bound views,
 * only the name, hospital and consult button are touched in onBindViewHolder.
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
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 问诊医生adapter
 */
public class ConsultDoctorAdapter extends BaseRecyclerViewAdapter<Doctor> {
    public ConsultDoctorAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_consult_doctor, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position must be within mDataList, because getItemCount is not overridden here.
        Doctor doctor = mDataList.get(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mTvDoctorName.setText(doctor.getUserName());
        // The hospital text is the same literal for every doctor.
        viewHolder.mTvDoctorHospital.setText("医院");
        // A new listener replaces the one from the holder's previous row on each bind. The
        // position is read at tap time, so it stays correct after the list changes, and the action
        // code is 1.
        viewHolder.mTvGoConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Taps do nothing while no listener is set.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, holder.getAdapterPosition(), 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }



    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_doctor_avatar)
        ImageView mIvDoctorAvatar;
        @BindView(R.id.tv_discount_status)
        TextView mTvDiscountStatus;
        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctorName;
        @BindView(R.id.tv_doctor_hospital)
        TextView mTvDoctorHospital;
        @BindView(R.id.tv_doctor_good)
        TextView mTvDoctorGood;
        @BindView(R.id.tv_go_consult)
        TextView mTvGoConsult;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

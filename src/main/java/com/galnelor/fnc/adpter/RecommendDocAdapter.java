/*
 * Shows recommended doctors, one row per Doctor, with a round avatar, a styled name line and a
 * hospital-department line. A tap anywhere on the row reaches the listener inherited from
 * BaseRecyclerViewAdapter, with the holder's current adapter position and the action code 1.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RecommendDocAdapter extends BaseRecyclerViewAdapter<Doctor> {
    public RecommendDocAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recommend_doc, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        Doctor doctor = mDataList.get(i);
        ViewHolder viewHolder = (ViewHolder) holder;
        // R.mipmap.img_doctor is passed as the default image for the avatar.
        ImageLoadUtils.loadRoundImage(mContext, doctor.getImgUrl(), viewHolder.mIvAvatar, R.mipmap.img_doctor);

        // The name is bold. A non-empty title follows in full-width parentheses at 0.8 of the
        // size, so name "A" with title "B" reads "A（B）".
        SpanStringUtils.Builder builder = SpanStringUtils.getBuilder(StringUtils.strSafe(doctor.getUserName()))
                .setBold();
        if (StringUtils.isNotEmpty(StringUtils.strSafe(doctor.getUserTitle())))
            builder.append(mContext, "（" + doctor.getUserTitle() + "）").setProportion(0.8f);
        viewHolder.mTvName.setText(builder.create(mContext));

        String hos = StringUtils.strSafe(doctor.getHosName());
        String dept = StringUtils.strSafe(doctor.getDeptName());
        // The separator appears only when both parts are present: "H" and "D" give "H - D", while
        // "H" and an empty department give just "H".
        String hosAndDept = StringUtils.isNotEmpty(hos) && StringUtils.isNotEmpty(dept) ? (hos + " - " + dept) : (hos + dept);
        viewHolder.mTvHospital.setText(hosAndDept);


        // getAdapterPosition() is read at tap time, so it follows inserts and removals made since
        // binding. The listener is checked for null first.
        viewHolder.mLlParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Row views, assigned by RecommendDocAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView mIvAvatar;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_hospital)
        TextView mTvHospital;
        @BindView(R.id.ll_parent)
        LinearLayout mLlParent;


        public ViewHolder(View view) {
            super(view);
        }
    }
}

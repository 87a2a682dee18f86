/*
 * Fills RecyclerView rows of consultation records (Question) from mDataList. onCreateViewHolder
 * inflates item_consult_history into a ViewHolder whose fields are filled through its binding
 * class. onBindViewHolder writes each text and sets the visibility of the free tag, question
 * block, pay button and status from string codes on the record. Clicks on a whole row are passed
 * to mOnItemClickListener with TAG_DETAIL.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Question;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * @ClassName ConsultHistoryListAdapter
 **/
public class ConsultHistoryListAdapter extends BaseRecyclerViewAdapter<Question> {
    /**
     * Sent as the third argument of onItemClick for whole-row clicks. It is the only tag this
     * adapter sends.
     */
    public static final int TAG_DETAIL = 1;

    /**
     * The context is kept in the base adapter's mContext and used for inflating rows and loading
     * avatars.
     */
    public ConsultHistoryListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the new row detached: parent only supplies layout parameters, and
        // RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_consult_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Holders are reused across rows, so every visibility below is set in both branches. A
        // value left over from an earlier record would otherwise stay on screen.
        final Question data = mDataList.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        // A switch on a null String throws NullPointerException, so the type id goes through
        // strSafe before the switch. Only "Question" and "Visit" set a label here; other types clear it.
        switch (StringUtils.strSafe(data.getQuestionTypeId())) {
            case "Question":
                viewHolder.mTvConsultType.setText("图文咨询：" + data.getQuestionDateTime());
                break;
            case "Visit":
                viewHolder.mTvConsultType.setText("复诊续药：" + data.getQuestionDateTime());
                break;
            default:
                viewHolder.mTvConsultType.setText("");
                break;
        }
        // Date and time are joined with one space. String concatenation turns a null part into the
        // text "null".
        viewHolder.mTvConsultDate.setText(data.getQuestionDate() + " " + data.getQuestionTime());
        viewHolder.mTvConsultPatientName.setText("就诊人: " + data.getPatientLinkName());
        viewHolder.mTvDoctorName.setText(data.getUserName());
        viewHolder.mTvDoctorCareer.setText(data.getTitleName());
        viewHolder.mTvHosName.setText(data.getOrgName());
        // The avatar loads from the head image URL. The fallback drawable is picked from the
        // doctor's sex id.
        ImageLoadUtils.loadRoundImage(mContext, data.getUserHeadImg(), viewHolder.mIvDoctorAvatar,
                ImageLoadUtils.getDefaultDoctorAvatar(data.getUserSexId()));
        // The free tag is shown only when the service type equals "FreeClinic" and is hidden for
        // every other value.
        viewHolder.mTvIsFree.setVisibility(StringUtils.equals(data.getServiceTypeId(), "FreeClinic") ? View.VISIBLE : View.GONE);
        // The question block and its title are used only for "Question" records. For other types
        // the title text is not updated, but its block is hidden.
        if (StringUtils.equals(data.getQuestionTypeId(), "Question")){
            viewHolder.mLlConsultQuestion.setVisibility(View.VISIBLE);
            viewHolder.mTvConsultQuestion.setText(data.getQuestionTitle());
        } else {
            viewHolder.mLlConsultQuestion.setVisibility(View.GONE);
        }
        // For example, a price of "30" shows as "30元", and a price that StringUtils.isEmpty
        // reports as empty shows as "免费".
        viewHolder.mTvTotalPrice.setText(StringUtils.isEmpty(data.getPrice()) ? "免费" : data.getPrice() + "元");
        // "Y" means the pay button replaces the status label. Any other value shows the status
        // name instead, with its color chosen below.
        if (StringUtils.equals(data.getIsShowPay(), "Y")) {
            viewHolder.mTvPay.setVisibility(View.VISIBLE);
            viewHolder.mTvConsultStatus.setVisibility(View.GONE);
        } else {
            viewHolder.mTvPay.setVisibility(View.GONE);
            viewHolder.mTvConsultStatus.setVisibility(View.VISIBLE);
            viewHolder.mTvConsultStatus.setText(data.getQuestionShowStatusName());
            // "Closed" and "Expired" statuses use color_mid_font, and every other status uses
            // colorPrimary.
            boolean isOver = StringUtils.equals(data.getQuestionStatusId(), "Closed") || StringUtils.equals(data.getQuestionStatusId(), "Expired");
            viewHolder.mTvConsultStatus.setTextColor(isOver ? ResUtils.getColor(R.color.color_mid_font) : ResUtils.getColor(R.color.colorPrimary));
        }
        // A new listener replaces the previous one on each bind, so the listener always belongs to
        // the row currently shown.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (null != mOnItemClickListener) {
                    // The position is read when the click happens, not captured at bind time, so a
                    // row that moved after binding reports its current index. RecyclerView returns
                    // NO_POSITION (-1) while the row has no valid adapter position.
                    mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), TAG_DETAIL);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_consult_type)
        TextView mTvConsultType;
        @BindView(R.id.tv_total_price)
        TextView mTvTotalPrice;
        @BindView(R.id.tv_consult_status)
        TextView mTvConsultStatus;
        @BindView(R.id.iv_doctor_avatar)
        ImageView mIvDoctorAvatar;
        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctorName;
        @BindView(R.id.tv_doctor_career)
        TextView mTvDoctorCareer;
        @BindView(R.id.tv_consult_patient_name)
        TextView mTvConsultPatientName;
        @BindView(R.id.tv_hos_name)
        TextView mTvHosName;
        @BindView(R.id.tv_is_free)
        TextView mTvIsFree;
        @BindView(R.id.rl_consult_info)
        RelativeLayout mRlConsultInfo;
        @BindView(R.id.tv_consult_question)
        TextView mTvConsultQuestion;
        @BindView(R.id.tv_consult_date)
        TextView mTvConsultDate;
        @BindView(R.id.tv_pay)
        TextView mTvPay;
        @BindView(R.id.tv_continue)
        TextView mTvContinue;
        @BindView(R.id.ll_consult_question)
        LinearLayout mLlConsultQuestion;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}

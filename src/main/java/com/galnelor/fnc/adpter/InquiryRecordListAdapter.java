/*
 * Lists Register entries as inquiry record rows in a RecyclerView. Each row shows doctor, patient,
 * hospital, prices, date and status. Five buttons show or hide according to "Y" flags on the
 * entry. No tap is handled here: each one calls the single OnItemClickListener with the view, the
 * row's bound position and an ACTION_ constant, so setOnItemClickListener must be called before
 * any row is tapped. onCreateViewHolder saves the evaluate button's layout colors and background
 * on the holder, so that onBindViewHolder can restore them on a recycled row.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseRecyclerViewAdapter;
import com.galnelor.fnc.base.BaseViewHolder;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 描述: 问诊记录列表
 **/
public class InquiryRecordListAdapter extends BaseRecyclerViewAdapter<Register> {

    /**
     * These values are passed as actionType to OnItemClickListener. The receiver tells the tapped
     * control apart by them, so each value must stay distinct.
     */
    public static final int ACTION_CONTINUE_BUY = 0;
    public static final int ACTION_EVALUATE = 1;
    public static final int ACTION_CONTINUE_INQUIRY = 2;
    public static final int ACTION_EXIT = 3;
    public static final int ACTION_INQUIRY_DETAIL = 4;
    public static final int ACTION_CONFIRM_RECIPE = 5;

    @IntDef(value = {ACTION_CONTINUE_BUY, ACTION_EVALUATE, ACTION_CONTINUE_INQUIRY, ACTION_EXIT, ACTION_INQUIRY_DETAIL, ACTION_CONFIRM_RECIPE})
    @interface ActionClick {
    }

    /**
     * This holds a single listener shared by all rows. It is null until set, and a tap before then
     * throws NullPointerException.
     */
    private OnItemClickListener mOnItemClickListener;

    public InquiryRecordListAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_inquiry_record_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        // The colors and background are captured once, from the freshly inflated layout, before
        // any bind restyles the button. They are the values restored on statuses other than
        // UnEval.
        viewHolder.mEvalTextColors = viewHolder.mTvEval.getTextColors();
        viewHolder.mEvalBackground = viewHolder.mTvEval.getBackground();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        Register register = mDataList.get(position);
        // A null entry returns early, so a recycled holder keeps showing the previous row's
        // content.
        if (register == null) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        ImageLoadUtils.loadRoundImage(mContext, register.getUserHeadImg(), viewHolder.mIvDoctorAvatar, R.mipmap.img_doctor);

        // Any price whose numeric value is zero shows the free label and hides the yuan unit.
        // INVISIBLE keeps the unit's space in the layout. Other prices show the raw value with the
        // unit. A price that cannot be parsed makes Double.valueOf throw.
        if (Double.valueOf(register.getRegisterPrice()) == 0) {
            viewHolder.mTvTotalPrice.setText(ResUtils.getText(R.string.free));
            viewHolder.mTvYuan.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mTvTotalPrice.setText(register.getRegisterPrice());
            viewHolder.mTvYuan.setVisibility(View.VISIBLE);
        }

        viewHolder.mTvInquiryId.setText(StringUtils.strSafe(register.getRegisterNo()));
        viewHolder.mTvInquiryStatus.setText(StringUtils.strSafe(register.getStatusName()));
        viewHolder.mTvDoctorName.setText(StringUtils.strSafe(register.getUserName()));
        // The parentheses are added around the title name in every case.
        viewHolder.mTvDoctorCareer.setText("(" + StringUtils.strSafe(register.getTitleName()) + ")");

        viewHolder.mTvInquiryPatientName.setText(register.getPatientLinkName());
        viewHolder.mTvHosName.setText(StringUtils.strSafe(register.getOrgName()));
        viewHolder.mTvRegisterPrice.setText(register.getRegisterPrice());
        viewHolder.mTvRecipePrice.setText(register.getRecipePrice());
        viewHolder.mTvRegisterDate.setText(StringUtils.strSafe(register.getRegisterDateTime()));

        viewHolder.mTvRegisterType.setText(StringUtils.strSafe(register.getRegisterTypeName()));

        // 继续购买
        if (StringUtils.equals(register.getCanCreateOrder(), "Y")) {
            viewHolder.mTvContinue.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvContinue.setVisibility(View.GONE);
        }
        // This listener is set whether or not the button is visible. The position it reports is
        // the one this row was bound at.
        viewHolder.mTvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                mOnItemClickListener.onItemClick(view, position, ACTION_CONTINUE_BUY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 确认取药
        if (StringUtils.equals(register.getIsShowConfirmRecipe(), "Y")) {
            viewHolder.mTvConfirmRecipe.setVisibility(View.VISIBLE);

            // Unlike the other buttons, this listener is attached only in the visible branch.
            viewHolder.mTvConfirmRecipe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    mOnItemClickListener.onItemClick(view, position, ACTION_CONFIRM_RECIPE);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

        } else {
            viewHolder.mTvConfirmRecipe.setVisibility(View.GONE);
        }

        // 评价
        final TextView tvEval = viewHolder.mTvEval;
        // Only the UnEval status switches to white text on the primary background. Other statuses
        // restore the layout's text color and background.
        if (StringUtils.equals(register.getIsShowEval(), "Y")) {
            if (StringUtils.equals("UnEval", register.getEvalStatusId())) {
                tvEval.setTextColor(ResUtils.getColor(R.color.white));
                tvEval.setBackground(ResUtils.getDrawable(R.drawable.btn_selector_primary_radius));
            } else {
                // These restore the layout defaults, undoing the UnEval styling a recycled holder
                // may still carry.
                tvEval.setTextColor(viewHolder.mEvalTextColors);
                tvEval.setBackground(viewHolder.mEvalBackground);
            }
            tvEval.setVisibility(View.VISIBLE);
            // The button text comes from the evaluation status name, not from a fixed label.
            tvEval.setText(register.getEvalStatusName());

            tvEval.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NBSActionInstrumentation.onClickEventEnter(view, this);
                    mOnItemClickListener.onItemClick(view, position, ACTION_EVALUATE);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // The styling is left as it was, because the view is hidden.
            tvEval.setVisibility(View.GONE);
        }

        // 继续问诊
        viewHolder.mTvContinueInquiry.setVisibility("Y".equals(register.getIsShowContinueInquiry()) ? View.VISIBLE : View.GONE);
        // 退号
        viewHolder.mTvExit.setVisibility("Y".equals(register.getIsShowExit()) ? View.VISIBLE : View.GONE);

        // The continue-inquiry and exit listeners are set regardless of their visibility. Their
        // visibility above uses the "Y" literal first, so a null flag hides the button.
        viewHolder.mTvContinueInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                mOnItemClickListener.onItemClick(view, position, ACTION_CONTINUE_INQUIRY);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        viewHolder.mTvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                mOnItemClickListener.onItemClick(view, position, ACTION_EXIT);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // 问诊详情
        viewHolder.mRlInquiryInfo.setOnClickListener(new View.OnClickListener() {
            // The info area is always tappable and reports ACTION_INQUIRY_DETAIL for this row's
            // bound position.
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                mOnItemClickListener.onItemClick(view, position, ACTION_INQUIRY_DETAIL);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * actionType is one of the ACTION_ constants, and position is the adapter position at bind
     * time. The receiver looks the entry up itself.
     */
    public interface OnItemClickListener {
        void onItemClick(View v, int position, @ActionClick int actionType);
    }

    /**
     * Every @BindView field is assigned by the generated ViewBinding, so names and types must stay in step
     * with it and with the layout ids.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_register_type)
        TextView mTvRegisterType;
        @BindView(R.id.tv_inquiry_id)
        TextView mTvInquiryId;
        @BindView(R.id.tv_inquiry_status)
        TextView mTvInquiryStatus;
        @BindView(R.id.tv_total_price)
        TextView mTvTotalPrice;
        @BindView(R.id.tv_yuan)
        TextView mTvYuan;
        @BindView(R.id.iv_doctor_avatar)
        ImageView mIvDoctorAvatar;
        @BindView(R.id.tv_doctor_name)
        TextView mTvDoctorName;
        @BindView(R.id.tv_doctor_career)
        TextView mTvDoctorCareer;
        @BindView(R.id.tv_inquiry_patient_name)
        TextView mTvInquiryPatientName;
        @BindView(R.id.tv_hos_name)
        TextView mTvHosName;
        @BindView(R.id.tv_register_price)
        TextView mTvRegisterPrice;
        @BindView(R.id.tv_recipe_price)
        TextView mTvRecipePrice;
        @BindView(R.id.iv_input)
        ImageView mIvInput;
        @BindView(R.id.rl_inquiry_info)
        RelativeLayout mRlInquiryInfo;
        @BindView(R.id.tv_register_date)
        TextView mTvRegisterDate;
        @BindView(R.id.tv_exit)
        TextView mTvExit;
        @BindView(R.id.tv_continue_inquiry)
        TextView mTvContinueInquiry;
        @BindView(R.id.tv_confirm_recipe)
        TextView mTvConfirmRecipe;
        @BindView(R.id.tv_continue)
        TextView mTvContinue;
        @BindView(R.id.tv_eval)
        TextView mTvEval;
        /**
         * These fields are not bound by the ViewBinding class. onCreateViewHolder fills them once
         * per holder, and onBindViewHolder reads them back.
         */
        ColorStateList mEvalTextColors;
        Drawable mEvalBackground;

        public ViewHolder(View view) {
            super(view);
        }
    }
}

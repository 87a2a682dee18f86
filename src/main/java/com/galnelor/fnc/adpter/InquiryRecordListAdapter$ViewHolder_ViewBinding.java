/*
 * Binds the twenty view fields of InquiryRecordListAdapter.ViewHolder to an inquiry record row by
 * resource id, and clears them in unbind. The constructor fills every @BindView field in one pass;
 * mEvalTextColors and mEvalBackground are not touched here, because the adapter sets them after
 * construction. unbind nulls the holder reference first and then each view field, so calling it
 * twice throws IllegalStateException.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class InquiryRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InquiryRecordListAdapter.ViewHolder target;

    public InquiryRecordListAdapter$ViewHolder_ViewBinding(InquiryRecordListAdapter.ViewHolder target, View view) {
        this.target = target;
        // findRequiredViewAsType fails if the id is absent from the row, so every id listed here
        // must exist in item_inquiry_record_list.
        target.mTvRegisterType = Utils.findRequiredViewAsType(view, R.id.tv_register_type, "field 'mTvRegisterType'",
                TextView.class);
        target.mTvInquiryId = Utils.findRequiredViewAsType(view, R.id.tv_inquiry_id, "field 'mTvInquiryId'",
                TextView.class);
        target.mTvInquiryStatus = Utils.findRequiredViewAsType(view, R.id.tv_inquiry_status,
                "field 'mTvInquiryStatus'", TextView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field 'mTvTotalPrice'",
                TextView.class);
        target.mTvYuan = Utils.findRequiredViewAsType(view, R.id.tv_yuan, "field 'mTvYuan'", TextView.class);
        // The class argument must match the field's declared type. The avatar and the input icon
        // are ImageViews, and the info area is a RelativeLayout; the rest are TextViews.
        target.mIvDoctorAvatar = Utils.findRequiredViewAsType(view, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'",
                ImageView.class);
        target.mTvDoctorName = Utils.findRequiredViewAsType(view, R.id.tv_doctor_name, "field 'mTvDoctorName'",
                TextView.class);
        target.mTvDoctorCareer = Utils.findRequiredViewAsType(view, R.id.tv_doctor_career, "field 'mTvDoctorCareer'",
                TextView.class);
        target.mTvInquiryPatientName = Utils.findRequiredViewAsType(view, R.id.tv_inquiry_patient_name,
                "field 'mTvInquiryPatientName'", TextView.class);
        target.mTvHosName = Utils.findRequiredViewAsType(view, R.id.tv_hos_name, "field 'mTvHosName'", TextView.class);
        target.mTvRegisterPrice = Utils.findRequiredViewAsType(view, R.id.tv_register_price,
                "field 'mTvRegisterPrice'", TextView.class);
        target.mTvRecipePrice = Utils.findRequiredViewAsType(view, R.id.tv_recipe_price, "field 'mTvRecipePrice'",
                TextView.class);
        target.mIvInput = Utils.findRequiredViewAsType(view, R.id.iv_input, "field 'mIvInput'", ImageView.class);
        // The adapter uses this area as the tap target that reports the inquiry detail action.
        target.mRlInquiryInfo = Utils.findRequiredViewAsType(view, R.id.rl_inquiry_info, "field 'mRlInquiryInfo'",
                RelativeLayout.class);
        target.mTvRegisterDate = Utils.findRequiredViewAsType(view, R.id.tv_register_date, "field 'mTvRegisterDate'",
                TextView.class);
        target.mTvExit = Utils.findRequiredViewAsType(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
        target.mTvContinueInquiry = Utils.findRequiredViewAsType(view, R.id.tv_continue_inquiry,
                "field 'mTvContinueInquiry'", TextView.class);
        target.mTvConfirmRecipe = Utils.findRequiredViewAsType(view, R.id.tv_confirm_recipe,
                "field 'mTvConfirmRecipe'", TextView.class);
        target.mTvContinue = Utils.findRequiredViewAsType(view, R.id.tv_continue, "field 'mTvContinue'",
                TextView.class);
        // This is the evaluate button. The adapter reads its text colors and background right
        // after this constructor finishes, so this lookup must succeed before that happens.
        target.mTvEval = Utils.findRequiredViewAsType(view, R.id.tv_eval, "field 'mTvEval'", TextView.class);
    }

    @Override
    public void unbind() {
        InquiryRecordListAdapter.ViewHolder target = this.target;
        if (target == null) {
            // A null target means the bindings were already cleared, so repeated unbind calls fail
            // here.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // After this point every view field is null, so the adapter must not bind data into this
        // holder again.
        target.mTvRegisterType = null;
        target.mTvInquiryId = null;
        target.mTvInquiryStatus = null;
        target.mTvTotalPrice = null;
        target.mTvYuan = null;
        target.mIvDoctorAvatar = null;
        target.mTvDoctorName = null;
        target.mTvDoctorCareer = null;
        target.mTvInquiryPatientName = null;
        target.mTvHosName = null;
        target.mTvRegisterPrice = null;
        target.mTvRecipePrice = null;
        target.mIvInput = null;
        target.mRlInquiryInfo = null;
        target.mTvRegisterDate = null;
        target.mTvExit = null;
        target.mTvContinueInquiry = null;
        target.mTvConfirmRecipe = null;
        target.mTvContinue = null;
        target.mTvEval = null;
    }
}

/*
 * Fills the fifteen view fields of a QuestionViewHolder from its inflated row view, and releases
 * them on unbind. Most fields are TextViews; the doctor avatar is an ImageView, and there is one
 * RelativeLayout and one LinearLayout, each looked up by layout id and cast to the field's type.
 * unbind clears the stored holder reference first, so calling it twice throws
 * IllegalStateException instead of nulling fields again. The ids used here must match the
 * @BindView ids on the holder and exist in the question row layout, or construction fails.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class HomePendingAdapter$QuestionViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private HomePendingAdapter.QuestionViewHolder target;

  public HomePendingAdapter$QuestionViewHolder_ViewBinding(HomePendingAdapter.QuestionViewHolder target,
      View source) {
    this.target = target;

    // Each lookup names the target field in its description string, so a missing or mistyped view
    // reports which field could not be bound.
    target.mTvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'mTvConsultType'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvConsultStatus = Utils.findRequiredViewAsType(source, R.id.tv_consult_status, "field 'mTvConsultStatus'", TextView.class);
    // The avatar is cast to ImageView and the two containers below to their layout classes, so
    // changing a view's type in the layout must be mirrored here and in the holder.
    target.mIvDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorCareer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_career, "field 'mTvDoctorCareer'", TextView.class);
    target.mTvConsultPatientName = Utils.findRequiredViewAsType(source, R.id.tv_consult_patient_name, "field 'mTvConsultPatientName'", TextView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.tv_hos_name, "field 'mTvHosName'", TextView.class);
    target.mRlConsultInfo = Utils.findRequiredViewAsType(source, R.id.rl_consult_info, "field 'mRlConsultInfo'", RelativeLayout.class);
    target.mTvConsultQuestion = Utils.findRequiredViewAsType(source, R.id.tv_consult_question, "field 'mTvConsultQuestion'", TextView.class);
    target.mTvConsultDate = Utils.findRequiredViewAsType(source, R.id.tv_consult_date, "field 'mTvConsultDate'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    target.mLlConsultQuestion = Utils.findRequiredViewAsType(source, R.id.ll_consult_question, "field 'mLlConsultQuestion'", LinearLayout.class);
    target.mTvIsFree = Utils.findRequiredViewAsType(source, R.id.tv_is_free, "field 'mTvIsFree'", TextView.class);
  }

  @Override
  public void unbind() {
    HomePendingAdapter.QuestionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind hit the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the row's views once the bindings are
    // released.
    target.mTvConsultType = null;
    target.mTvTotalPrice = null;
    target.mTvConsultStatus = null;
    target.mIvDoctorAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorCareer = null;
    target.mTvConsultPatientName = null;
    target.mTvHosName = null;
    target.mRlConsultInfo = null;
    target.mTvConsultQuestion = null;
    target.mTvConsultDate = null;
    target.mTvPay = null;
    target.mTvContinue = null;
    target.mLlConsultQuestion = null;
    target.mTvIsFree = null;
  }
}

/*
 * Connects each view field of a ConsultHistoryListAdapter.ViewHolder to the matching view in an
 * inflated consultation-history row, and disconnects them later. The constructor looks up all
 * fifteen fields by resource id inside the given row view. unbind must be called at most once. It
 * drops the stored holder first and then nulls every field that the constructor filled.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class ConsultHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ConsultHistoryListAdapter.ViewHolder target;

  @UiThread
  public ConsultHistoryListAdapter$ViewHolder_ViewBinding(ConsultHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'mTvConsultType'", TextView.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    target.mTvConsultStatus = Utils.findRequiredViewAsType(source, R.id.tv_consult_status, "field 'mTvConsultStatus'", TextView.class);
    target.mIvDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorCareer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_career, "field 'mTvDoctorCareer'", TextView.class);
    target.mTvConsultPatientName = Utils.findRequiredViewAsType(source, R.id.tv_consult_patient_name, "field 'mTvConsultPatientName'", TextView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.tv_hos_name, "field 'mTvHosName'", TextView.class);
    target.mTvIsFree = Utils.findRequiredViewAsType(source, R.id.tv_is_free, "field 'mTvIsFree'", TextView.class);
    target.mRlConsultInfo = Utils.findRequiredViewAsType(source, R.id.rl_consult_info, "field 'mRlConsultInfo'", RelativeLayout.class);
    target.mTvConsultQuestion = Utils.findRequiredViewAsType(source, R.id.tv_consult_question, "field 'mTvConsultQuestion'", TextView.class);
    target.mTvConsultDate = Utils.findRequiredViewAsType(source, R.id.tv_consult_date, "field 'mTvConsultDate'", TextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    target.mTvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    target.mLlConsultQuestion = Utils.findRequiredViewAsType(source, R.id.ll_consult_question, "field 'mLlConsultQuestion'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local and this.target is cleared before the fields are nulled. A
    // repeated unbind therefore hits the null check and throws instead of silently doing nothing.
    ConsultHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the holder with no references to the row's views.
    target.mTvConsultType = null;
    target.mTvTotalPrice = null;
    target.mTvConsultStatus = null;
    target.mIvDoctorAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorCareer = null;
    target.mTvConsultPatientName = null;
    target.mTvHosName = null;
    target.mTvIsFree = null;
    target.mRlConsultInfo = null;
    target.mTvConsultQuestion = null;
    target.mTvConsultDate = null;
    target.mTvPay = null;
    target.mTvContinue = null;
    target.mLlConsultQuestion = null;
  }
}

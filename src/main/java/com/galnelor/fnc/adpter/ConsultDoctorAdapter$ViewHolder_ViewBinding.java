/*
 * Looks up the six views of a ConsultDoctorAdapter.ViewHolder, one avatar image and five text
 * views, by id in the row view and stores them in the holder. unbind later sets all of them back
 * to null.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class ConsultDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultDoctorAdapter.ViewHolder target;

  public ConsultDoctorAdapter$ViewHolder_ViewBinding(ConsultDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view found is not of the
    // requested class, with the quoted field name in the message.
    target.mIvDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'", ImageView.class);
    target.mTvDiscountStatus = Utils.findRequiredViewAsType(source, R.id.tv_discount_status, "field 'mTvDiscountStatus'", TextView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorHospital = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hospital, "field 'mTvDoctorHospital'", TextView.class);
    target.mTvDoctorGood = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good, "field 'mTvDoctorGood'", TextView.class);
    target.mTvGoConsult = Utils.findRequiredViewAsType(source, R.id.tv_go_consult, "field 'mTvGoConsult'", TextView.class);
  }

  @Override
  public void unbind() {
    ConsultDoctorAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed per binding: the target reference is cleared before the holder
    // fields, so a second call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvDoctorAvatar = null;
    target.mTvDiscountStatus = null;
    target.mTvDoctorName = null;
    target.mTvDoctorHospital = null;
    target.mTvDoctorGood = null;
    target.mTvGoConsult = null;
  }
}

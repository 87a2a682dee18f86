/*
 * Connects a KeywordDoctorAdapter.ViewHolder to the eight views of one doctor row: avatar, name,
 * title, two service labels, department, hospital and speciality. The constructor looks up each id
 * in the row view and stores the typed view in the holder. unbind clears the same eight fields and
 * may be called only once for each binding.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class KeywordDoctorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private KeywordDoctorAdapter.ViewHolder target;

  public KeywordDoctorAdapter$ViewHolder_ViewBinding(KeywordDoctorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested class, and the
    // message names the field.
    target.mIvDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorCareer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_career, "field 'mTvDoctorCareer'", TextView.class);
    target.mTvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    target.mTvVisit = Utils.findRequiredViewAsType(source, R.id.tv_visit, "field 'mTvVisit'", TextView.class);
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mTvDepartment'", TextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital, "field 'mTvHospital'", TextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
  }

  @Override
  public void unbind() {
    KeywordDoctorAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a repeated call fails here and does not clear the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row's views.
    target.mIvDoctorAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorCareer = null;
    target.mTvQuestion = null;
    target.mTvVisit = null;
    target.mTvDepartment = null;
    target.mTvHospital = null;
    target.mTvGood = null;
  }
}

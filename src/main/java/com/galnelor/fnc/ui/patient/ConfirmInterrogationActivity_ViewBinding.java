/*
 * Wires ConfirmInterrogationActivity's fields to views in its layout, sends clicks on three views
 * to its onClick, and undoes all of this in unbind. The constructor finds each required view by id
 * and assigns the activity's fields. It keeps the three clickable views in its own fields, so
 * unbind can detach their listeners. unbind can run once only: a second call finds target null and
 * throws IllegalStateException.
 */
package com.galnelor.fnc.ui.patient;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ConfirmInterrogationActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings are already cleared.
   */
  private ConfirmInterrogationActivity target;

  /**
   * Clickable views, kept only so unbind can remove their listeners.
   */
  private View view7f090077;

  private View view7f090145;

  private View view7f0904d9;

  /**
   * Uses the window's decor view as the root, so every bound view must be in the activity's
   * content.
   */
  public ConfirmInterrogationActivity_ViewBinding(ConfirmInterrogationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmInterrogationActivity_ViewBinding(final ConfirmInterrogationActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing or the
    // view has the wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorCareer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_career, "field 'mTvDoctorCareer'", TextView.class);
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name, "field 'mTvHospitalName'", TextView.class);
    target.mTvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'mTvGoodAt'", TextView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvPatientsWaitingNum = Utils.findRequiredViewAsType(source, R.id.tv_patients_waiting_num, "field 'mTvPatientsWaitingNum'", TextView.class);
    target.mTvExpectTime = Utils.findRequiredViewAsType(source, R.id.tv_expect_time, "field 'mTvExpectTime'", TextView.class);
    target.mCbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'mCbAgree'", CheckBox.class);
    target.mTvVideoInterrogationPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_interrogation_price, "field 'mTvVideoInterrogationPrice'", TextView.class);
    // The confirm button is both a field and a click target, so it is found once, cast for the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.btn_interrogation, "field 'mBtnInterrogation' and method 'onClick'");
    target.mBtnInterrogation = Utils.castView(view, R.id.btn_interrogation, "field 'mBtnInterrogation'", Button.class);
    view7f090077 = view;
    // The debouncing listener filters rapid repeat clicks before they reach onClick; the tracing
    // calls here nest around onClick's own enter and exit pair.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTreatmentInformation = Utils.findRequiredViewAsType(source, R.id.tv_treatment_information, "field 'mTvTreatmentInformation'", TextView.class);
    // The back button and the agreement text have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    view7f090145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service_agreement, "method 'onClick'");
    view7f0904d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmInterrogationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.mTvTitle = null;
    target.mIvDoctorAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorCareer = null;
    target.mTvHospitalName = null;
    target.mTvGoodAt = null;
    target.mTvUserName = null;
    target.mTvPatientsWaitingNum = null;
    target.mTvExpectTime = null;
    target.mCbAgree = null;
    target.mTvVideoInterrogationPrice = null;
    target.mBtnInterrogation = null;
    target.mTvTreatmentInformation = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    view7f090077.setOnClickListener(null);
    view7f090077 = null;
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
  }
}

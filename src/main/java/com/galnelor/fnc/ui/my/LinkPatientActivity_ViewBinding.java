/*
 * Binds the views of LinkPatientActivity's layout to that activity's fields and sends their clicks
 * to its onViewClicked method. The constructor looks up each required view by id under the given
 * root, casts it to the field's widget type and stores it on the activity. Eight of these views
 * are clickable. Each one gets a debouncing listener that calls target.onViewClicked between NBS
 * enter and exit calls, and is also kept in a private field of this class. unbind is meant to be
 * called once after construction: it nulls every bound field on the activity, removes the eight
 * listeners and drops its own references.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LinkPatientActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null; a null here is how unbind spots a second
   * call.
   */
  private LinkPatientActivity target;

  /**
   * Each of these View fields keeps one clickable view so unbind can still remove its listener
   * after the matching field on the activity has been nulled.
   */
  private View ibtnLeftView;

  private View ibtnRightView;

  private View rlTitleView;

  private View rlSelectPatientSexView;

  private View rlSelectPatientBirthdayView;

  private View rlSelectPatientTypeView;

  private View btnSaveLinkPatientView;

  private View rlGuardianInfoView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups throw because the ids are not found.
   */
  public LinkPatientActivity_ViewBinding(LinkPatientActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public LinkPatientActivity_ViewBinding(final LinkPatientActivity target, View source) {
    this.target = target;

    // view is reused for every clickable lookup: it is found untyped, cast into the activity
    // field, saved for unbind, and then given its listener.
    View view;
    // The description string is only used in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onViewClicked'");
    target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // debounced click has been released on the main thread, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls bracket the handler so the traced action spans the whole
        // onViewClicked call; if the handler throws, the exit call is not reached.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Views with no click handler are found and cast in one step by findRequiredViewAsType.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'mIbtnRight' and method 'onViewClicked'");
    target.mIbtnRight = Utils.castView(view, R.id.ibtn_right, "field 'mIbtnRight'", ImageButton.class);
    ibtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // All eight listeners forward to the same onViewClicked, so that method must tell the views
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_title, "field 'mRlTitle' and method 'onViewClicked'");
    target.mRlTitle = Utils.castView(view, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    rlTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvNameLable = Utils.findRequiredViewAsType(source, R.id.tv_name_lable, "field 'mTvNameLable'", TextView.class);
    target.mEtPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mEtPatientName'", EditText.class);
    target.mTvPatientSex = Utils.findRequiredViewAsType(source, R.id.tv_patient_sex, "field 'mTvPatientSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_patient_sex, "field 'mRlSelectPatientSex' and method 'onViewClicked'");
    target.mRlSelectPatientSex = Utils.castView(view, R.id.rl_select_patient_sex, "field 'mRlSelectPatientSex'", RelativeLayout.class);
    rlSelectPatientSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvPatientBirthday = Utils.findRequiredViewAsType(source, R.id.tv_patient_birthday, "field 'mTvPatientBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_patient_birthday, "field 'mRlSelectPatientBirthday' and method 'onViewClicked'");
    target.mRlSelectPatientBirthday = Utils.castView(view, R.id.rl_select_patient_birthday, "field 'mRlSelectPatientBirthday'", RelativeLayout.class);
    rlSelectPatientBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvIdLable = Utils.findRequiredViewAsType(source, R.id.tv_id_lable, "field 'mTvIdLable'", TextView.class);
    target.mEtPatientIdNo = Utils.findRequiredViewAsType(source, R.id.et_patient_idNo, "field 'mEtPatientIdNo'", EditText.class);
    target.mTvPatientType = Utils.findRequiredViewAsType(source, R.id.tv_patient_type, "field 'mTvPatientType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_patient_type, "field 'mRlSelectPatientType' and method 'onViewClicked'");
    target.mRlSelectPatientType = Utils.castView(view, R.id.rl_select_patient_type, "field 'mRlSelectPatientType'", RelativeLayout.class);
    rlSelectPatientTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_link_patient, "field 'mBtnSaveLinkPatient' and method 'onViewClicked'");
    target.mBtnSaveLinkPatient = Utils.castView(view, R.id.btn_save_link_patient, "field 'mBtnSaveLinkPatient'", Button.class);
    btnSaveLinkPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
    // This field has no m prefix, unlike most of the others, and the names in these strings follow
    // the actual field names.
    view = Utils.findRequiredView(source, R.id.rl_guardian_info, "field 'rlGuardianInfo' and method 'onViewClicked'");
    target.rlGuardianInfo = Utils.castView(view, R.id.rl_guardian_info, "field 'rlGuardianInfo'", RelativeLayout.class);
    rlGuardianInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvGuardianInfo = Utils.findRequiredViewAsType(source, R.id.tv_guardian_info, "field 'tvGuardianInfo'", TextView.class);
  }

  /**
   * Clears the activity's bindings first, then detaches each saved listener so none can call back
   * into the activity.
   */
  @Override
  public void unbind() {
    LinkPatientActivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a repeat call hits the check above even
    // though cleanup goes on using the local copy.
    this.target = null;

    target.mIbtnLeft = null;
    target.mTvTitle = null;
    target.mIbtnRight = null;
    target.mRlTitle = null;
    target.mToolbar = null;
    target.mTvNameLable = null;
    target.mEtPatientName = null;
    target.mTvPatientSex = null;
    target.mRlSelectPatientSex = null;
    target.mTvPatientBirthday = null;
    target.mRlSelectPatientBirthday = null;
    target.mTvIdLable = null;
    target.mEtPatientIdNo = null;
    target.mTvPatientType = null;
    target.mRlSelectPatientType = null;
    target.mBtnSaveLinkPatient = null;
    target.mEtPhoneNum = null;
    target.rlGuardianInfo = null;
    target.tvGuardianInfo = null;

    // Passing null to setOnClickListener removes the debouncing listener and, with it, the
    // listener's captured reference to the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    rlTitleView.setOnClickListener(null);
    rlTitleView = null;
    rlSelectPatientSexView.setOnClickListener(null);
    rlSelectPatientSexView = null;
    rlSelectPatientBirthdayView.setOnClickListener(null);
    rlSelectPatientBirthdayView = null;
    rlSelectPatientTypeView.setOnClickListener(null);
    rlSelectPatientTypeView = null;
    btnSaveLinkPatientView.setOnClickListener(null);
    btnSaveLinkPatientView = null;
    rlGuardianInfoView.setOnClickListener(null);
    rlGuardianInfoView = null;
  }
}

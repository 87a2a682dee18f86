/*
 * Looks up the views of UpLoadMrActivity under a root view and stores them in the activity's
 * fields. It also attaches click listeners that all forward to the activity's single onClick
 * method. The constructor does every lookup and listener setup at once. unbind later undoes both:
 * it nulls the seventeen fields it filled and detaches the nine listeners. The binding may be
 * unbound only once, and the activity must not touch these fields after that, because they are
 * null by then.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UpLoadMrActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected and rejected.
   */
  private UpLoadMrActivity target;

  /**
   * Each of these View fields keeps one clickable view alive only so that unbind can detach its
   * listener. They hold views, not numbers.
   */
  private View view2131296762;

  private View view2131296763;

  private View view2131296760;

  private View view2131296758;

  private View view2131296759;

  private View view2131296714;

  private View view2131296396;

  private View view2131296581;

  private View view2131296588;

  public UpLoadMrActivity_ViewBinding(UpLoadMrActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    // Otherwise each required lookup finds nothing and throws, with the quoted description naming
    // the missing field or method.
    this(target, target.getWindow().getDecorView());
  }

  public UpLoadMrActivity_ViewBinding(final UpLoadMrActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are fetched and cast in one call, and a wrong view type fails right here rather
    // than later in the activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInquiryPatients = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_patients, "field 'mTvInquiryPatients'", TextView.class);
    // A view that is both a field and a click target is found once as a View, then cast for the
    // field, then kept and given a listener. This avoids a second lookup.
    view = Utils.findRequiredView(source, R.id.ll_select_patient, "field 'mLlSelectPatient' and method 'onClick'");
    target.mLlSelectPatient = Utils.castView(view, R.id.ll_select_patient, "field 'mLlSelectPatient'", LinearLayout.class);
    view2131296762 = view;
    // ButterKnife's debouncing listener drops extra clicks that arrive before the first one has
    // been handled, so fast double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls bracket the forwarded click, so the measured
        // span covers exactly the activity's handler.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // All nine listeners call the same onClick, so the activity must tell the views apart by
        // the clicked view's id.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvInquiryTimes = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_times, "field 'mTvInquiryTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_times, "field 'mLlSelectTimes' and method 'onClick'");
    target.mLlSelectTimes = Utils.castView(view, R.id.ll_select_times, "field 'mLlSelectTimes'", LinearLayout.class);
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvInquiryHospitals = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_hospitals, "field 'mTvInquiryHospitals'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_hospitals, "field 'mLlSelectHospitals' and method 'onClick'");
    target.mLlSelectHospitals = Utils.castView(view, R.id.ll_select_hospitals, "field 'mLlSelectHospitals'", LinearLayout.class);
    view2131296760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvInquiryDepartments = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_departments, "field 'mTvInquiryDepartments'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_department, "field 'mLlSelectDepartment' and method 'onClick'");
    target.mLlSelectDepartment = Utils.castView(view, R.id.ll_select_department, "field 'mLlSelectDepartment'", LinearLayout.class);
    view2131296758 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvDoctorInquirys = Utils.findRequiredViewAsType(source, R.id.tv_doctor_inquirys, "field 'mTvDoctorInquirys'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_doctors, "field 'mLlSelectDoctors' and method 'onClick'");
    target.mLlSelectDoctors = Utils.castView(view, R.id.ll_select_doctors, "field 'mLlSelectDoctors'", LinearLayout.class);
    view2131296759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtInquiry = Utils.findRequiredViewAsType(source, R.id.et_inquiry, "field 'mEtInquiry'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_confirm_inquiry, "field 'mLlConfirmInquiry' and method 'onClick'");
    target.mLlConfirmInquiry = Utils.castView(view, R.id.ll_confirm_inquiry, "field 'mLlConfirmInquiry'", LinearLayout.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtConditionSketch = Utils.findRequiredViewAsType(source, R.id.et_condition_sketch, "field 'mEtConditionSketch'", EditText.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRvAddPic = Utils.findRequiredViewAsType(source, R.id.rv_add_pic, "field 'mRvAddPic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_mr, "field 'mBtnUploadMr' and method 'onClick'");
    target.mBtnUploadMr = Utils.castView(view, R.id.btn_upload_mr, "field 'mBtnUploadMr'", Button.class);
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The two title-bar buttons are bound only for clicks. No activity field receives them, so
    // unbind has no field to clear for them.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_right, "method 'onClick'");
    view2131296588 = view;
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
    UpLoadMrActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work below, so even a partly finished unbind counts as done.
    this.target = null;

    target.mTvTitle = null;
    target.mTvInquiryPatients = null;
    target.mLlSelectPatient = null;
    target.mTvInquiryTimes = null;
    target.mLlSelectTimes = null;
    target.mTvInquiryHospitals = null;
    target.mLlSelectHospitals = null;
    target.mTvInquiryDepartments = null;
    target.mLlSelectDepartment = null;
    target.mTvDoctorInquirys = null;
    target.mLlSelectDoctors = null;
    target.mEtInquiry = null;
    target.mLlConfirmInquiry = null;
    target.mEtConditionSketch = null;
    target.mTvNum = null;
    target.mRvAddPic = null;
    target.mBtnUploadMr = null;

    // Detaching each listener stops the views from calling back into the activity after unbind.
    // Dropping the reference then lets the views be collected.
    view2131296762.setOnClickListener(null);
    view2131296762 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
    view2131296760.setOnClickListener(null);
    view2131296760 = null;
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296759.setOnClickListener(null);
    view2131296759 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}

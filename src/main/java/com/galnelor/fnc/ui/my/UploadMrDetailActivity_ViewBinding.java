/*
 * Binds the views of UploadMrDetailActivity under a root view into eleven activity fields. Both
 * title-bar buttons get listeners that forward clicks to onViewClicked. unbind clears those fields
 * and both listeners, and may be called only once.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class UploadMrDetailActivity_ViewBinding implements Unbinder {
  private UploadMrDetailActivity target;

  private View view2131296581;

  private View view2131296588;

  public UploadMrDetailActivity_ViewBinding(UploadMrDetailActivity target) {
    // Uses the decor view as the search root, so the layout must be set before this constructor
    // runs. Any required view that is missing makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public UploadMrDetailActivity_ViewBinding(final UploadMrDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvInquiryPatients = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_patients, "field 'mTvInquiryPatients'", TextView.class);
    target.mTvInquiryTimes = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_times, "field 'mTvInquiryTimes'", TextView.class);
    target.mTvInquiryHospitals = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_hospitals, "field 'mTvInquiryHospitals'", TextView.class);
    target.mTvInquiryDepartments = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_departments, "field 'mTvInquiryDepartments'", TextView.class);
    target.mTvDoctorInquirys = Utils.findRequiredViewAsType(source, R.id.tv_doctor_inquirys, "field 'mTvDoctorInquirys'", TextView.class);
    target.mTvInquiry = Utils.findRequiredViewAsType(source, R.id.tv_inquiry, "field 'mTvInquiry'", TextView.class);
    target.mTvConditionSketch = Utils.findRequiredViewAsType(source, R.id.tv_condition_sketch, "field 'mTvConditionSketch'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mRvAddPic = Utils.findRequiredViewAsType(source, R.id.rv_add_pic, "field 'mRvAddPic'", RecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    // The two buttons get listeners but no fields. The kept references exist only so unbind can
    // detach these listeners.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Both listeners call onViewClicked, which tells the buttons apart by view id.
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_right, "method 'onViewClicked'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    UploadMrDetailActivity target = this.target;
    // A second call finds target already null and throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvInquiryPatients = null;
    target.mTvInquiryTimes = null;
    target.mTvInquiryHospitals = null;
    target.mTvInquiryDepartments = null;
    target.mTvDoctorInquirys = null;
    target.mTvInquiry = null;
    target.mTvConditionSketch = null;
    target.mTvNum = null;
    target.mRvAddPic = null;
    target.mSll = null;

    // Removing the listeners stops button clicks from reaching the activity once its bindings are
    // gone.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
  }
}

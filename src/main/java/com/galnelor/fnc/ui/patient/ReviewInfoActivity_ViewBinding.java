/*
 * Binds a ReviewInfoActivity's layout views to its fields and sends clicks on six views to the
 * activity's single onClick method, and unbind undoes both. The constructor finds each view by
 * resource id under the given root and assigns the typed ones to the activity's fields. It also
 * keeps its own reference to every clickable view so unbind can later detach their listeners. Each
 * listener wraps the call to onClick between NBSActionInstrumentation enter and exit calls. The
 * constructor must run after the layout exists, and unbind can succeed only once per instance.
 */
package com.galnelor.fnc.ui.patient;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ReviewInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ReviewInfoActivity target;

  /**
   * Clickable views are kept here apart from the activity's fields, because unbind nulls those
   * fields before it removes listeners. The three select rows below also have no activity field at
   * all.
   */
  private View mIbtnLeftView;

  private View mIbtnRightView;

  private View mBtnSubmitReviewInfoView;

  private View mLlSelectPatientView;

  private View mLlSelectMrView;

  private View mLlSelectDepartmentView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups throw.
   */
  public ReviewInfoActivity_ViewBinding(ReviewInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReviewInfoActivity_ViewBinding(final ReviewInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // type. The quoted text names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fetched untyped first so the same View can be cast into the activity field and also kept for
    // listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onClick'");
    target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
    mIbtnLeftView = view;
    // All six listeners call the same target.onClick with the clicked view, so onClick has to tell
    // them apart by the view's id. The debouncing base class suppresses rapid repeated clicks
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'mIbtnRight' and method 'onClick'");
    target.mIbtnRight = Utils.castView(view, R.id.ibtn_right, "field 'mIbtnRight'", ImageButton.class);
    mIbtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These views are bound without listeners; the activity only reads or updates them.
    target.mTvSelectPatient = Utils.findRequiredViewAsType(source, R.id.tv_select_patient, "field 'mTvSelectPatient'", TextView.class);
    target.mTvSelectMr = Utils.findRequiredViewAsType(source, R.id.tv_select_mr, "field 'mTvSelectMr'", TextView.class);
    target.mTvSelectDepartment = Utils.findRequiredViewAsType(source, R.id.tv_select_department, "field 'mTvSelectDepartment'", TextView.class);
    target.mEtConditionSketch = Utils.findRequiredViewAsType(source, R.id.et_condition_sketch, "field 'mEtConditionSketch'", EditText.class);
    target.mTvTextLength = Utils.findRequiredViewAsType(source, R.id.tv_text_length, "field 'mTvTextLength'", TextView.class);
    target.mRbtnCaseStable = Utils.findRequiredViewAsType(source, R.id.rbtn_case_stable, "field 'mRbtnCaseStable'", RadioButton.class);
    target.mRbtnCaseUnstable = Utils.findRequiredViewAsType(source, R.id.rbtn_case_unstable, "field 'mRbtnCaseUnstable'", RadioButton.class);
    target.mRgCase = Utils.findRequiredViewAsType(source, R.id.rg_case, "field 'mRgCase'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_review_info, "field 'mBtnSubmitReviewInfo' and method 'onClick'");
    target.mBtnSubmitReviewInfo = Utils.castView(view, R.id.btn_submit_review_info, "field 'mBtnSubmitReviewInfo'", Button.class);
    mBtnSubmitReviewInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRvMedicine = Utils.findRequiredViewAsType(source, R.id.rv_medicine, "field 'mRvMedicine'", RecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // The select rows are bound for clicks only. The activity has no field for them, so
    // mLlSelectPatientView and its two siblings are the only references held.
    view = Utils.findRequiredView(source, R.id.ll_select_patient, "method 'onClick'");
    mLlSelectPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_mr, "method 'onClick'");
    mLlSelectMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_department, "method 'onClick'");
    mLlSelectDepartmentView = view;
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
    ReviewInfoActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind call fails the check above.
    this.target = null;

    // Once these are null, any later use of them by the activity gets a NullPointerException, so
    // unbind belongs where the views are no longer used.
    target.mTvTitle = null;
    target.mIbtnLeft = null;
    target.mIbtnRight = null;
    target.mTvSelectPatient = null;
    target.mTvSelectMr = null;
    target.mTvSelectDepartment = null;
    target.mEtConditionSketch = null;
    target.mTvTextLength = null;
    target.mRbtnCaseStable = null;
    target.mRbtnCaseUnstable = null;
    target.mRgCase = null;
    target.mBtnSubmitReviewInfo = null;
    target.mRvMedicine = null;
    target.mSll = null;
    target.mScrollView = null;

    // Removing each listener lets the views drop the anonymous listeners, which capture target.
    // The stored view references are then released too.
    mIbtnLeftView.setOnClickListener(null);
    mIbtnLeftView = null;
    mIbtnRightView.setOnClickListener(null);
    mIbtnRightView = null;
    mBtnSubmitReviewInfoView.setOnClickListener(null);
    mBtnSubmitReviewInfoView = null;
    mLlSelectPatientView.setOnClickListener(null);
    mLlSelectPatientView = null;
    mLlSelectMrView.setOnClickListener(null);
    mLlSelectMrView = null;
    mLlSelectDepartmentView.setOnClickListener(null);
    mLlSelectDepartmentView = null;
  }
}

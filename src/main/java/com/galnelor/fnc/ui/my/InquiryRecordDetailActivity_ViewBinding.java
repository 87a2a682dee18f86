/*
 * Looks up each view of the visit record screen in a source view by its id, stores it in the
 * activity's matching field, and sends clicks from the clickable views through a debouncing
 * listener to the activity's single onClick. Construction stops with an exception if a required id
 * is missing from the source or has a different view type. Each clickable view is also kept in a
 * field of this binding, so unbind can detach its listener after nulling the activity's view
 * fields. The null target is what marks the binding as cleared.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binds the visit record screen's views and sends its eight clickable views to onClick. unbind() may run once.
 */
public class InquiryRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here is how a second unbind
   * is detected.
   */
  private InquiryRecordDetailActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. For ibtn_left and
   * rl_doctor_info these are the only references, since the activity has no field for them.
   */
  private View ibtnLeftView;
  private View rlDoctorInfoView;
  private View tvContinueInquiryView;
  private View tvEvaluateView;
  private View tvExitView;
  private View tvContinueBuyView;
  private View tvConfirmRecipeView;
  private View tvGoToEvalView;

  /**
   * Uses the window's decor view as the source, so it only finds the views once the activity's
   * content view has been set.
   */
  public InquiryRecordDetailActivity_ViewBinding(InquiryRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The local view is reused for each clickable view: it is found once, then cast into the
   * activity's field, stored here and given its listener.
   */
  public InquiryRecordDetailActivity_ViewBinding(final InquiryRecordDetailActivity target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step; the quoted text names the field in the exception thrown when
    // the id is missing or the type does not match.
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mIvDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorCareer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_career, "field 'mTvDoctorCareer'", TextView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.tv_hos_name, "field 'mTvHosName'", TextView.class);
    target.mTvInquiryStatus = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_status, "field 'mTvInquiryStatus'", TextView.class);
    target.mTvInquiryId = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_id, "field 'mTvInquiryId'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mTvPatientName'", TextView.class);
    target.mTvDiagnose = Utils.findRequiredViewAsType(source, R.id.tv_diagnose, "field 'mTvDiagnose'", TextView.class);
    target.mTvSuggest = Utils.findRequiredViewAsType(source, R.id.tv_suggest, "field 'mTvSuggest'", TextView.class);
    target.mTvZs = Utils.findRequiredViewAsType(source, R.id.tv_zs, "field 'mTvZs'", TextView.class);
    target.mRvPrescription = Utils.findRequiredViewAsType(source, R.id.rv_prescription, "field 'mRvPrescription'", RecyclerView.class);
    target.mRvCheckList = Utils.findRequiredViewAsType(source, R.id.rv_check_list, "field 'mRvCheckList'", RecyclerView.class);
    target.mRvExamineList = Utils.findRequiredViewAsType(source, R.id.rv_examine_list, "field 'mRvExamineList'", RecyclerView.class);
    target.mTvPrescriptionHint = Utils.findRequiredViewAsType(source, R.id.tv_prescription_hint, "field 'mTvPrescriptionHint'", TextView.class);
    target.mTvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    target.mTvExamine = Utils.findRequiredViewAsType(source, R.id.tv_examine, "field 'mTvExamine'", TextView.class);
    target.mRvRecommendMedicineShop = Utils.findRequiredViewAsType(source, R.id.rv_recommend_medicine_shop, "field 'mRvRecommendMedicineShop'", RecyclerView.class);
    // Views that are both a field and a click source are found untyped first, so the same instance
    // can be cast for the field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_evaluate, "field 'mTvEvaluate' and method 'onClick'");
    target.mTvEvaluate = Utils.castView(view, R.id.tv_evaluate, "field 'mTvEvaluate'", TextView.class);
    tvEvaluateView = view;
    // The debouncing listener drops rapid repeat taps, so onClick is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The instrumentation enter and exit calls bracket the activity's handler, so the time
        // measured is the time spent in onClick.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // All eight listeners call the same onClick, so the activity must tell the views apart by
        // the clicked view's id.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_inquiry, "field 'mTvContinueInquiry' and method 'onClick'");
    target.mTvContinueInquiry = Utils.castView(view, R.id.tv_continue_inquiry, "field 'mTvContinueInquiry'", TextView.class);
    tvContinueInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'mTvExit' and method 'onClick'");
    target.mTvExit = Utils.castView(view, R.id.tv_exit, "field 'mTvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_continue_buy, "field 'mTvContinueBuy' and method 'onClick'");
    target.mTvContinueBuy = Utils.castView(view, R.id.tv_continue_buy, "field 'mTvContinueBuy'", TextView.class);
    tvContinueBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_recipe, "field 'mTvConfirmRecipe' and method 'onClick'");
    target.mTvConfirmRecipe = Utils.castView(view, R.id.tv_confirm_recipe, "field 'mTvConfirmRecipe'", TextView.class);
    tvConfirmRecipeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mIvNoDiagnose = Utils.findRequiredViewAsType(source, R.id.iv_no_diagnose, "field 'mIvNoDiagnose'", ImageView.class);
    target.mLlDiagnoseDetail = Utils.findRequiredViewAsType(source, R.id.ll_diagnose_detail, "field 'mLlDiagnoseDetail'", LinearLayout.class);
    target.mLlBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'mLlBottom'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_go_to_eval, "field 'mTvGoToEval' and method 'onClick'");
    target.mTvGoToEval = Utils.castView(view, R.id.tv_go_to_eval, "field 'mTvGoToEval'", TextView.class);
    tvGoToEvalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound only for its click: the activity has no field for this view, so castView is not
    // needed.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_doctor_info, "method 'onClick'");
    rlDoctorInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Must be called at most once, after which the activity's view fields read as null.
   */
  @Override
  public void unbind() {
    InquiryRecordDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a call that throws partway still counts as the one allowed
    // unbind.
    this.target = null;

    // Nulling the activity's fields drops its hold on the view tree; any later use of these fields
    // in the activity gets null.
    target.mSll = null;
    target.mIvDoctorAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorCareer = null;
    target.mTvHosName = null;
    target.mTvInquiryStatus = null;
    target.mTvInquiryId = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvPatientName = null;
    target.mTvDiagnose = null;
    target.mTvSuggest = null;
    target.mTvZs = null;
    target.mRvPrescription = null;
    target.mRvCheckList = null;
    target.mRvExamineList = null;
    target.mTvPrescriptionHint = null;
    target.mTvCheck = null;
    target.mTvExamine = null;
    target.mRvRecommendMedicineShop = null;
    target.mTvEvaluate = null;
    target.mTvContinueInquiry = null;
    target.mTvExit = null;
    target.mTvContinueBuy = null;
    target.mTvConfirmRecipe = null;
    target.mIvNoDiagnose = null;
    target.mLlDiagnoseDetail = null;
    target.mLlBottom = null;
    target.mTvGoToEval = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    rlDoctorInfoView.setOnClickListener(null);
    rlDoctorInfoView = null;
    tvContinueInquiryView.setOnClickListener(null);
    tvContinueInquiryView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    tvContinueBuyView.setOnClickListener(null);
    tvContinueBuyView = null;
    tvConfirmRecipeView.setOnClickListener(null);
    tvConfirmRecipeView = null;
    tvGoToEvalView.setOnClickListener(null);
    tvGoToEvalView = null;
  }
}

/*
 * Looks up DoctorDetailActivity's widgets by id, assigns them to its fields and routes taps to its
 * onClick(), then reverses all of it in unbind(). The constructor searches the given source view;
 * a missing id or a view of the wrong type raises an error through Utils. The four clickable views
 * are also kept in fields here, so unbind() can detach their listeners. Each listener is a
 * debouncing one that wraps target.onClick() in instrumentation enter and exit calls.
 */
package com.galnelor.fnc.ui.doctor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binds the doctor profile's views and sends back, follow, question and visit clicks to onClick. unbind() may run once.
 */
public class DoctorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null marks the bindings as already removed.
   */
  private DoctorDetailActivity target;

  /**
   * Kept only so unbind() can detach the listeners; the back button has no field in the activity,
   * so ibtnLeftView is the binding's only reference to it.
   */
  private View ibtnLeftView;
  private View tvFollowView;
  private View tvQuestionView;
  private View tvVisitView;

  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // The one-argument form binds against the window's decor view, so every id is searched in the
    // whole window.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailActivity_ViewBinding(final DoctorDetailActivity target, View source) {
    this.target = target;

    // view is reused for each clickable id: found, cast to the field type, remembered, then given
    // a listener.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvDoctorAvatar = Utils.findRequiredViewAsType(source, R.id.iv_doctor_avatar, "field 'mIvDoctorAvatar'", ImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mTvDoctorName'", TextView.class);
    target.mTvDoctorCareer = Utils.findRequiredViewAsType(source, R.id.tv_doctor_career, "field 'mTvDoctorCareer'", TextView.class);
    target.mTvHosName = Utils.findRequiredViewAsType(source, R.id.tv_hos_name, "field 'mTvHosName'", TextView.class);
    // The description string appears only in the error raised when the id is missing or of the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'mTvFollow' and method 'onClick'");
    target.mTvFollow = Utils.castView(view, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    tvFollowView = view;
    // The debouncing listener delivers a quick double tap once, so a fast double tap on follow
    // reaches onClick() a single time.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick() runs between the instrumentation enter and exit calls, so each tap is reported
        // as one action around the handler.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'mTvFollowNum'", TextView.class);
    target.mTvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'mTvGood'", TextView.class);
    target.mTvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'mTvIntroduction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_question, "field 'mTvQuestion' and method 'onClick'");
    target.mTvQuestion = Utils.castView(view, R.id.tv_question, "field 'mTvQuestion'", TextView.class);
    tvQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_visit, "field 'mTvVisit' and method 'onClick'");
    target.mTvVisit = Utils.castView(view, R.id.tv_visit, "field 'mTvVisit'", TextView.class);
    tvVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Back has no field in the activity; only its listener is bound.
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
  }

  @Override
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // target is read and cleared before anything else, so a second unbind() throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled so it no longer holds the views after unbinding.
    target.mTvTitle = null;
    target.mIvDoctorAvatar = null;
    target.mTvDoctorName = null;
    target.mTvDoctorCareer = null;
    target.mTvHosName = null;
    target.mTvFollow = null;
    target.mTvFollowNum = null;
    target.mTvGood = null;
    target.mTvIntroduction = null;
    target.mTvQuestion = null;
    target.mTvVisit = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // binding stops calling into the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    tvQuestionView.setOnClickListener(null);
    tvQuestionView = null;
    tvVisitView.setOnClickListener(null);
    tvVisitView = null;
  }
}

/*
 * Binds QuestionInfoActivity's annotated fields to views in its layout by id and routes clicks to
 * its onClicked method. The constructor finds each required view, casts it to the field's type and
 * stores it straight into the activity's fields. It keeps the three clickable views so unbind can
 * detach their listeners. unbind clears every field and listener and may run only once.
 */
package com.galnelor.fnc.ui.question;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.BannerViewPager;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class QuestionInfoActivity_ViewBinding implements Unbinder {
  private QuestionInfoActivity target;

  private View btnPreviousView;
  private View btnNextView;
  private View ibtnLeftView;

  public QuestionInfoActivity_ViewBinding(QuestionInfoActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionInfoActivity_ViewBinding(final QuestionInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mVpPreInfo = Utils.findRequiredViewAsType(source, R.id.vp_pre_info, "field 'mVpPreInfo'", BannerViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_previous, "field 'mBtnPrevious' and method 'onClicked'");
    target.mBtnPrevious = Utils.castView(view, R.id.btn_previous, "field 'mBtnPrevious'", Button.class);
    btnPreviousView = view;
    // A debouncing listener drops rapid repeat clicks. Each click goes to onClicked between
    // tracing enter and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvCurrentStep = Utils.findRequiredViewAsType(source, R.id.tv_current_step, "field 'mTvCurrentStep'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb, "field 'mProgressBar'", ProgressBar.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    // The back button has no field and is looked up only to attach the click handler. It is kept
    // in ibtnLeftView so unbind can remove that handler.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClicked'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClicked(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    QuestionInfoActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mVpPreInfo = null;
    target.mBtnPrevious = null;
    target.mBtnNext = null;
    target.mTvCurrentStep = null;
    target.mProgressBar = null;
    target.mSll = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which refer to
    // the activity.
    btnPreviousView.setOnClickListener(null);
    btnPreviousView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

/*
 * Connects EvaluateDialogFragment's layout views to its fields and routes close and commit taps to
 * onViewClicked(), then reverses it in unbind(). The constructor takes the dialog's view as source
 * and fills five fields, raising an error through Utils when an id is missing or of the wrong
 * type. The commit button is both a field and a click target, the close icon only a click target;
 * each also has a view field here so unbind() can detach its listener.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StarBarView;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binds the rating dialog's views and sends close and commit clicks to onViewClicked. unbind() may run once.
 */
public class EvaluateDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); null means the bindings were already removed.
   */
  private EvaluateDialogFragment target;

  private View ivCloseView;
  private View btnCommitView;

  /**
   * There is no one-argument constructor here; the caller must pass the view holding these ids.
   */
  public EvaluateDialogFragment_ViewBinding(final EvaluateDialogFragment target, View source) {
    this.target = target;

    View view;
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mSbv = Utils.findRequiredViewAsType(source, R.id.sbv, "field 'mSbv'", StarBarView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // btn_commit is found once and serves as both the mBtnCommit field and the click source.
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onViewClicked'");
    target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
    btnCommitView = view;
    // The debouncing listener delivers a fast double tap on commit to onViewClicked() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The close icon has no field in the fragment; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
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
    EvaluateDialogFragment target = this.target;
    // A second unbind() throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSll = null;
    target.mSbv = null;
    target.mTvTip = null;
    target.mEtInput = null;
    target.mBtnCommit = null;

    // Both listeners are detached so the views no longer reach the fragment after unbinding.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}

/*
 * Fills the password reset activity's view fields from a root view and points the verify-code
 * button, ibtn_left and ok_btn at the activity's one onClick. The target field marks bound or
 * unbound state, and the listener views are kept so that unbind can detach them.
 */
package com.galnelor.fnc.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binds the password reset screen's views and sends its three clickable views to onClick. unbind() may run once.
 */
public class ForgetPassWordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also serves as the already-unbound flag.
   */
  private ForgetPassWordActivity target;

  private View ibtnLeftView;
  private View getMessageVerifyCodeBtnView;
  private View okBtnView;

  /**
   * Uses the window's decor view as the root, so it must run after the layout is set, or the
   * required lookups below throw.
   */
  public ForgetPassWordActivity_ViewBinding(ForgetPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPassWordActivity_ViewBinding(final ForgetPassWordActivity target, View source) {
    this.target = target;

    View view;
    // Butterknife's required lookups throw IllegalStateException, quoting the description, when
    // the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    // This button is both a field and a click target, so it is found as a plain View, which is
    // kept for unbind, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn' and method 'onClick'");
    target.getMessageVerifyCodeBtn = Utils.castView(view, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'", Button.class);
    getMessageVerifyCodeBtnView = view;
    // Butterknife's debouncer ignores taps that arrive before a main-thread post re-enables
    // clicks, and all its listeners share that flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // All three views reach this one method, which has to tell them apart by the view passed
        // in.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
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
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'onClick'");
    okBtnView = view;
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
    ForgetPassWordActivity target = this.target;
    // A second unbind is an error, because the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.phoneEt = null;
    target.verifyCodeEt = null;
    target.getMessageVerifyCodeBtn = null;
    target.passwordEt = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding on to
    // the activity.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    getMessageVerifyCodeBtnView.setOnClickListener(null);
    getMessageVerifyCodeBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}

/*
 * Fills the register activity's view fields from a root view and sends clicks on ibtn_left, the
 * verify-code button, user_agreement_tv and register_btn to the activity's single onClick. agreeTv
 * is looked up as a CheckBox. unbind clears the fields, detaches the four listeners and uses the
 * nulled target to refuse a second call.
 */
package com.galnelor.fnc.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Binds the register screen's views and sends its four clickable views to onClick. unbind() may run once.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind clears it, which makes it the bound flag.
   */
  private RegisterActivity target;

  private View ibtnLeftView;
  private View getMessageVerifyCodeBtnView;
  private View userAgreementTvView;
  private View registerBtnView;

  /**
   * Roots the lookups at the decor view, so call it only once setContentView has run; before that
   * the required views are absent and construction throws.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing or
    // the view is of another class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.verifyCodeEt = Utils.findRequiredViewAsType(source, R.id.verify_code_et, "field 'verifyCodeEt'", EditText.class);
    // Needed twice, as a Button field and as a click source, so it is found as a View, cast for
    // the field, and the View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn' and method 'onClick'");
    target.getMessageVerifyCodeBtn = Utils.castView(view, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'", Button.class);
    getMessageVerifyCodeBtnView = view;
    // The debouncer's enabled flag is shared by every Butterknife debouncing listener and reset by
    // a main-thread post, so a quick tap on register_btn right after the verify-code button can be
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // The instrumentation hooks bracket the activity's handler, the same method for all four
        // views, which gets the clicked view.
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    // Cast to CheckBox, so a layout that gives agree_tv to another widget class fails here.
    target.agreeTv = Utils.findRequiredViewAsType(source, R.id.agree_tv, "field 'agreeTv'", CheckBox.class);
    target.referrerEt = Utils.findRequiredViewAsType(source, R.id.referrer_et, "field 'referrerEt'", EditText.class);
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
    // A click target only, so it gets no field on the activity.
    view = Utils.findRequiredView(source, R.id.user_agreement_tv, "method 'onClick'");
    userAgreementTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn, "method 'onClick'");
    registerBtnView = view;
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
    RegisterActivity target = this.target;
    // Refuses a second call, since the fields and listeners were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.phoneEt = null;
    target.verifyCodeEt = null;
    target.getMessageVerifyCodeBtn = null;
    target.passwordEt = null;
    target.agreeTv = null;
    target.referrerEt = null;

    // Each listener captures target, so it is removed to stop the views from keeping the activity
    // reachable.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    getMessageVerifyCodeBtnView.setOnClickListener(null);
    getMessageVerifyCodeBtnView = null;
    userAgreementTvView.setOnClickListener(null);
    userAgreementTvView = null;
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
  }
}

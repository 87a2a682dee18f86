/*
 * Connects the views of the verify-code login screen to fields of VerifyCodeLoginActivity and
 * routes clicks from seven views into that activity's single onClick(View). The constructor looks
 * each view up by id under a root view, stores it on the activity, and keeps a private reference
 * to each clickable view so its listener can be removed later. A lookup fails at once when a view
 * is absent or has the wrong type. unbind() reverses the work exactly once: it nulls the activity
 * fields and detaches every listener, and a second call throws.
 */
package com.galnelor.fnc.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * Implements Unbinder so the owner can release the bindings; the target reference doubles as the
 * flag that says whether unbinding has already happened.
 */
public class VerifyCodeLoginActivity_ViewBinding implements Unbinder {
  private VerifyCodeLoginActivity target;

  /**
   * These references exist only so unbind() can detach the listeners; ibtnLeftView is the one
   * clickable view with no matching activity field.
   */
  private View btnSendVerifyView;

  private View tvCallVertifyView;

  private View btnLoginView;

  private View btnRegisterView;

  private View btnPasswordLoginView;

  private View ibtnLoginWechatView;

  private View ibtnLeftView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must already be in the
   * activity's content; call it after the layout has been set.
   */
  public VerifyCodeLoginActivity_ViewBinding(VerifyCodeLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyCodeLoginActivity_ViewBinding(final VerifyCodeLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view is of another class, and the
    // quoted description names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_verify, "field 'mBtnSendVerify' and method 'onClick'");
    target.mBtnSendVerify = Utils.castView(view, R.id.btn_send_verify, "field 'mBtnSendVerify'", Button.class);
    btnSendVerifyView = view;
    // All seven listeners forward to the same target.onClick(View), so the activity must tell them
    // apart by view id; the debouncing base class suppresses rapid repeated clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Instrumentation enter and exit calls bracket the forwarded click, so the measured span
        // covers the activity's handler.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_call_vertify, "field 'mTvCallVertify' and method 'onClick'");
    target.mTvCallVertify = Utils.castView(view, R.id.tv_call_vertify, "field 'mTvCallVertify'", TextView.class);
    tvCallVertifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'mBtnRegister' and method 'onClick'");
    target.mBtnRegister = Utils.castView(view, R.id.btn_register, "field 'mBtnRegister'", Button.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_password_login, "field 'mBtnPasswordLogin' and method 'onClick'");
    target.mBtnPasswordLogin = Utils.castView(view, R.id.btn_password_login, "field 'mBtnPasswordLogin'", Button.class);
    btnPasswordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mLlThirdPartyLoginTint = Utils.findRequiredViewAsType(source, R.id.ll_third_party_login_tint, "field 'mLlThirdPartyLoginTint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_login_wechat, "field 'mIbtnLoginWechat' and method 'onClick'");
    target.mIbtnLoginWechat = Utils.castView(view, R.id.ibtn_login_wechat, "field 'mIbtnLoginWechat'", ImageButton.class);
    ibtnLoginWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The back button is bound for its click only; no activity field receives the view.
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
    VerifyCodeLoginActivity target = this.target;
    // Nulling target right after this check makes a second unbind() fail here, instead of reaching
    // the view references that have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so activity code must not touch them once
    // unbinding has run.
    target.mTvTitle = null;
    target.mEtPhone = null;
    target.mBtnSendVerify = null;
    target.mEtVerify = null;
    target.mTvCallVertify = null;
    target.mBtnLogin = null;
    target.mBtnRegister = null;
    target.mBtnPasswordLogin = null;
    target.mLlThirdPartyLoginTint = null;
    target.mIbtnLoginWechat = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer keep the activity reachable through their click handlers.
    btnSendVerifyView.setOnClickListener(null);
    btnSendVerifyView = null;
    tvCallVertifyView.setOnClickListener(null);
    tvCallVertifyView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    btnPasswordLoginView.setOnClickListener(null);
    btnPasswordLoginView = null;
    ibtnLoginWechatView.setOnClickListener(null);
    ibtnLoginWechatView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

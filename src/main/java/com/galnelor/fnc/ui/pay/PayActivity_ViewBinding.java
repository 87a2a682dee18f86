/*
 * Connects PayActivity's fields to views in its layout and sends clicks from the back button, four
 * payment-option rows and the pay button to the activity's onClick. The constructor finds every
 * view by resource id and stores each clickable one in a field of this class. It registers one
 * listener per clickable view, and each listener reports the click to NBSActionInstrumentation
 * before and after calling onClick. unbind clears the activity's fields and these listeners and
 * then forgets the activity, so a second call throws.
 */
package com.galnelor.fnc.ui.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind. unbind relies on this to refuse a
   * repeated call.
   */
  private PayActivity target;

  private View mIbtnLeftView;

  /**
   * One field per clickable payment row. Each is needed only so unbind can remove that row's
   * listener.
   */
  private View mRlAliPayView;

  private View mRlQrAliPayView;

  private View mRlWxPayView;

  private View mRlWxPayMiniView;

  private View mBtnPayView;

  /**
   * Convenience form that uses the whole window as the lookup root. setContentView must already
   * have run or the required lookups throw.
   */
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type here throws an IllegalStateException naming tvTitle. The pay
    // screen therefore cannot open with a layout that lacks any of these views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    mIbtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.tvPayRemind = Utils.findRequiredViewAsType(source, R.id.tv_pay_remind, "field 'tvPayRemind'", TextView.class);
    // Payment rows are cast to RelativeLayout, so the layout must declare each row as that type or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAliPay' and method 'onClick'");
    target.rlAliPay = Utils.castView(view, R.id.rl_alipay, "field 'rlAliPay'", RelativeLayout.class);
    mRlAliPayView = view;
    // Every clickable view shares target.onClick, so the activity decides which payment option or
    // action to handle from the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The image for each payment row is bound as a plain field with no listener. Only the row
    // around it receives clicks.
    target.ivTypeAlipay = Utils.findRequiredViewAsType(source, R.id.iv_type_alipay, "field 'ivTypeAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_qr_alipay, "field 'rlQrAliPay' and method 'onClick'");
    target.rlQrAliPay = Utils.castView(view, R.id.rl_qr_alipay, "field 'rlQrAliPay'", RelativeLayout.class);
    mRlQrAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivTypeQrAlipay = Utils.findRequiredViewAsType(source, R.id.iv_type_qr_alipay, "field 'ivTypeQrAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxPay' and method 'onClick'");
    target.rlWxPay = Utils.castView(view, R.id.rl_wxpay, "field 'rlWxPay'", RelativeLayout.class);
    mRlWxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivTypeWxpay = Utils.findRequiredViewAsType(source, R.id.iv_type_wxpay, "field 'ivTypeWxpay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wxpay_mini, "field 'rlWxPayMini' and method 'onClick'");
    target.rlWxPayMini = Utils.castView(view, R.id.rl_wxpay_mini, "field 'rlWxPayMini'", RelativeLayout.class);
    mRlWxPayMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.ivTypeWxpayMini = Utils.findRequiredViewAsType(source, R.id.iv_type_wxpay_mini, "field 'ivTypeWxpayMini'", ImageView.class);
    // The pay button follows the same pattern as the rows: it is kept both as the activity's
    // btnPay and as mBtnPayView.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    mBtnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The last two views are fields only and get no listener, so unbind resets them but has
    // nothing to detach.
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mLlNativePay = Utils.findRequiredViewAsType(source, R.id.ll_native_pay, "field 'mLlNativePay'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // Throws when unbind has already run, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity fields are cleared first. After this the activity must not touch these views.
    target.tvTitle = null;
    target.ibtnLeft = null;
    target.tvPayPrice = null;
    target.tvPayRemind = null;
    target.rlAliPay = null;
    target.ivTypeAlipay = null;
    target.rlQrAliPay = null;
    target.ivTypeQrAlipay = null;
    target.rlWxPay = null;
    target.ivTypeWxpay = null;
    target.rlWxPayMini = null;
    target.ivTypeWxpayMini = null;
    target.btnPay = null;
    target.mSll = null;
    target.mLlNativePay = null;

    // Each stored view drops its listener, which still captures the activity, and is then nulled.
    // Nothing in this instance refers to the activity afterward.
    mIbtnLeftView.setOnClickListener(null);
    mIbtnLeftView = null;
    mRlAliPayView.setOnClickListener(null);
    mRlAliPayView = null;
    mRlQrAliPayView.setOnClickListener(null);
    mRlQrAliPayView = null;
    mRlWxPayView.setOnClickListener(null);
    mRlWxPayView = null;
    mRlWxPayMiniView.setOnClickListener(null);
    mRlWxPayMiniView = null;
    mBtnPayView.setOnClickListener(null);
    mBtnPayView = null;
  }
}

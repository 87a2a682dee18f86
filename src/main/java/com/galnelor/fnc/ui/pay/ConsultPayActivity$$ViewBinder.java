/*
 * Connects the activity's bound view fields and its click handler to views in the inflated layout.
 * bind looks up each view by id, casts it to the field's type and stores it on the target. The two
 * payment rows also get listeners that call the target's onClick. unbind clears the same fields,
 * so the activity stops holding the views.
 */
package com.galnelor.fnc.ui.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galnelor.fnc.R;

public class ConsultPayActivity$$ViewBinder<T extends ConsultPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted description
    // when an id is absent from the layout, so a removed id shows up at bind time rather than as a
    // null field.
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'payPriceTv'");
    target.payPriceTv = finder.castView(view, R.id.pay_price_tv, "field 'payPriceTv'");
    view = finder.findRequiredView(source, R.id.confirm_pay_btn, "field 'confirmPayBtn'");
    target.confirmPayBtn = finder.castView(view, R.id.confirm_pay_btn, "field 'confirmPayBtn'");
    view = finder.findRequiredView(source, R.id.iv_type_alipay, "field 'ivTypeAlipay'");
    target.ivTypeAlipay = finder.castView(view, R.id.iv_type_alipay, "field 'ivTypeAlipay'");
    view = finder.findRequiredView(source, R.id.iv_type_wxpay, "field 'ivTypeWxpay'");
    target.ivTypeWxpay = finder.castView(view, R.id.iv_type_wxpay, "field 'ivTypeWxpay'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onClick'");
    target.rlWxpay = finder.castView(view, R.id.rl_wxpay, "field 'rlWxpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Must mirror bind: every field assigned there is nulled here.
    target.titleLayout = null;
    target.payPriceTv = null;
    target.confirmPayBtn = null;
    target.ivTypeAlipay = null;
    target.ivTypeWxpay = null;
    target.rlAlipay = null;
    target.rlWxpay = null;
  }
}

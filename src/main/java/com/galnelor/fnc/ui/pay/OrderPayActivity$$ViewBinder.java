/*
 * Binds OrderPayActivity's view fields to the views with matching ids in the source, adds click
 * handling, and clears those fields again on unbind. bind finds each required view through the
 * Finder, which fails with the given description if the id is missing. It then casts the view to
 * the field's type. For the two payment rows and the confirm button it also installs a listener
 * that forwards to target.onClick. unbind nulls exactly the ten fields that bind sets, so a field
 * added to one method must be added to the other.
 */
package com.galnelor.fnc.ui.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.galnelor.fnc.R;

public class OrderPayActivity$$ViewBinder<T extends com.galnelor.fnc.ui.pay.OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for every lookup, so each click listener has to be attached before
    // view is reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.pay_price_tv, "field 'payPriceTv'");
    target.payPriceTv = finder.castView(view, R.id.pay_price_tv, "field 'payPriceTv'");
    // The description names both the field and onClick, so a missing confirm button is reported
    // against both bindings.
    view = finder.findRequiredView(source, R.id.confirm_pay_btn, "field 'confirmPayBtn' and method 'onClick'");
    target.confirmPayBtn = finder.castView(view, R.id.confirm_pay_btn, "field 'confirmPayBtn'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_alipay, "field 'ivAlipay'");
    target.ivAlipay = finder.castView(view, R.id.iv_alipay, "field 'ivAlipay'");
    view = finder.findRequiredView(source, R.id.iv_type_alipay, "field 'ivTypeAlipay'");
    target.ivTypeAlipay = finder.castView(view, R.id.iv_type_alipay, "field 'ivTypeAlipay'");
    // Both payment rows and the confirm button share one onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wxpay, "field 'ivWxpay'");
    target.ivWxpay = finder.castView(view, R.id.iv_wxpay, "field 'ivWxpay'");
    view = finder.findRequiredView(source, R.id.iv_type_wxpay, "field 'ivTypeWxpay'");
    target.ivTypeWxpay = finder.castView(view, R.id.iv_type_wxpay, "field 'ivTypeWxpay'");
    view = finder.findRequiredView(source, R.id.rl_wxpay, "field 'rlWxpay' and method 'onClick'");
    target.rlWxpay = finder.castView(view, R.id.rl_wxpay, "field 'rlWxpay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_payremind, "field 'tvPayRemind'");
    target.tvPayRemind = finder.castView(view, R.id.tv_payremind, "field 'tvPayRemind'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on the views.
    target.titleLayout = null;
    target.payPriceTv = null;
    target.confirmPayBtn = null;
    target.ivAlipay = null;
    target.ivTypeAlipay = null;
    target.rlAlipay = null;
    target.ivWxpay = null;
    target.ivTypeWxpay = null;
    target.rlWxpay = null;
    target.tvPayRemind = null;
  }
}

/*
 * Connects the activity's view fields and click handlers to views found under a root view, and
 * clears them again in unbind. The one-argument constructor uses the window's decor view as that
 * root. Clicks on tv_pay and ibtn_left both go to the activity's single onViewClicked, which
 * switches on the view id. Each click passes through a debouncing listener and is wrapped by
 * instrumentation enter and exit calls. unbind can run only once.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class RequestionBuySettingListActivity_ViewBinding implements Unbinder {
  private RequestionBuySettingListActivity target;

  private View tvPayView;
  private View ibtnLeftView;

  public RequestionBuySettingListActivity_ViewBinding(RequestionBuySettingListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RequestionBuySettingListActivity_ViewBinding(final RequestionBuySettingListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is missing or the view has another type; the quoted
    // description names the field or method in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvRequestionBuyList = Utils.findRequiredViewAsType(source, R.id.rv_requestion_buy_list, "field 'mRvRequestionBuyList'", RecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay, "field 'mTvPay'", TextView.class);
    // Kept so that unbind can detach the listener. ibtn_left has no field in the activity, only a
    // click method, so this reference is the only hold on it.
    tvPayView = view;
    // The debouncing listener ignores rapid repeated clicks. The enter and exit calls bracket the
    // handler, so a pay tap is measured around the whole purchase request dispatch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    ibtnLeftView = view;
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
    RequestionBuySettingListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of running twice. Nulling the
    // fields and listeners drops this object's references to the activity's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvRequestionBuyList = null;
    target.mSll = null;
    target.mTvTotalPrice = null;
    target.mTvPay = null;

    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

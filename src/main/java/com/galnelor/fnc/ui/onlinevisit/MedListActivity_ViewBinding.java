/*
 * Binds MedListActivity's view fields to ids under the given root. Clicks on the select-all box,
 * the settlement text and the back button go to its onViewClicked through debouncing listeners,
 * each wrapped in click instrumentation enter and exit calls. The clickable views are kept in
 * fields so unbind can detach their listeners; unbind also nulls every bound field on the
 * activity.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MedListActivity_ViewBinding implements Unbinder {
  private MedListActivity target;

  /**
   * Each of these fields holds a clickable view only so unbind can remove its listener.
   */
  private View cbView;

  private View tvSettlementView;

  private View ibtnLeftView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set;
   * each required lookup fails if its id is absent.
   */
  public MedListActivity_ViewBinding(MedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedListActivity_ViewBinding(final MedListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMed = Utils.findRequiredViewAsType(source, R.id.rv_med, "field 'mRvMed'", RecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mTvOrderSeparatelySplitLine = Utils.findRequiredView(source, R.id.order_separately_split_line, "field 'mTvOrderSeparatelySplitLine'");
    target.mTvOrderSeparatelyTip = Utils.findRequiredViewAsType(source, R.id.tv_order_separately_tip, "field 'mTvOrderSeparatelyTip'", TextView.class);
    // One lookup serves both the mCb field and the click handler; castView checks that the view is
    // a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb, "field 'mCb' and method 'onViewClicked'");
    target.mCb = Utils.castView(view, R.id.cb, "field 'mCb'", CheckBox.class);
    cbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'mTvSettlement' and method 'onViewClicked'");
    target.mTvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'mTvSettlement'", TextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The back button gets only a click handler and no field, so it is looked up by id alone.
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
    MedListActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMed = null;
    target.mSll = null;
    target.mTvOrderSeparatelySplitLine = null;
    target.mTvOrderSeparatelyTip = null;
    target.mCb = null;
    target.mTvTotal = null;
    target.mTvSettlement = null;

    // Removing the listeners stops the views from calling back into the activity after unbind.
    cbView.setOnClickListener(null);
    cbView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

/*
 * Binds the views of the buy-again dialog's layout to the fragment's fields and routes clicks on
 * the close button, select-all box and settle button to the fragment's onClick. The constructor
 * must run before the fragment touches those fields, and unbind clears the fields and listeners
 * again. A second unbind throws.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AgainBuyConfirmFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null in unbind; that null is how a repeated unbind is detected.
   */
  private AgainBuyConfirmFragment target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View ibtnCloseClickView;

  private View cbClickView;

  private View tvSettlementClickView;

  public AgainBuyConfirmFragment_ViewBinding(final AgainBuyConfirmFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.ibtn_close, "field 'ibtnClose' and method 'onClick'");
    target.ibtnClose = Utils.castView(view, R.id.ibtn_close, "field 'ibtnClose'", ImageButton.class);
    ibtnCloseClickView = view;
    // Debouncing drops a rapid second click; the fragment's onClick also reports enter and exit
    // itself, so each click is reported in nested pairs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onClick'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    tvSettlementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // Bound for the fragment's use only; it gets no click listener.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgainBuyConfirmFragment target = this.target;
    // Checked first so a second unbind fails before touching views already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnClose = null;
    target.rvGoods = null;
    target.cb = null;
    target.tvTotal = null;
    target.tvSettlement = null;
    target.llBottom = null;

    // Removing listeners stops detached views from calling back into the fragment after unbind.
    ibtnCloseClickView.setOnClickListener(null);
    ibtnCloseClickView = null;
    cbClickView.setOnClickListener(null);
    cbClickView = null;
    tvSettlementClickView.setOnClickListener(null);
    tvSettlementClickView = null;
  }
}

/*
 * Binds the fragment's annotated fields to views found in the given layout and routes clicks on
 * five views to the fragment's single onClick. Each listener is a debouncing ButterKnife listener
 * and wraps the call in instrumentation enter and exit hooks. unbind clears the fields and
 * detaches the listeners, and works only once.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ShopCartListFragment_ViewBinding implements Unbinder {
  private ShopCartListFragment target;

  /**
   * Each clicked view is kept here so unbind can detach its listener. For the search and login
   * buttons this is the only reference, since the fragment has no field for them.
   */
  private View modifyClickView;

  private View settlementClickView;

  private View cbClickView;

  private View searchClickView;

  private View loginClickView;

  /**
   * findRequiredView throws when an id is missing from source, and its message names the field or
   * method. castView throws when the view is not of the expected type.
   */
  public ShopCartListFragment_ViewBinding(final ShopCartListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClick'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    modifyClickView = view;
    // The debouncing listener ignores a click that comes right after another before its reset
    // runs, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onClick'");
    target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    settlementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb, "field 'cb' and method 'onClick'");
    target.cb = Utils.castView(view, R.id.cb, "field 'cb'", CheckBox.class);
    cbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The search and login buttons are bound for clicks only and have no field to set.
    view = Utils.findRequiredView(source, R.id.btn_go_search, "method 'onClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_login, "method 'onClick'");
    loginClickView = view;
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
    ShopCartListFragment target = this.target;
    // target is cleared before the other references, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvModify = null;
    target.rv = null;
    target.tvTotal = null;
    target.tvSettlement = null;
    target.llEmpty = null;
    target.llNoLogin = null;
    target.sll = null;
    target.cb = null;

    // Listeners are detached before the references are dropped, so the views no longer hold the
    // fragment through their listeners.
    modifyClickView.setOnClickListener(null);
    modifyClickView = null;
    settlementClickView.setOnClickListener(null);
    settlementClickView = null;
    cbClickView.setOnClickListener(null);
    cbClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}

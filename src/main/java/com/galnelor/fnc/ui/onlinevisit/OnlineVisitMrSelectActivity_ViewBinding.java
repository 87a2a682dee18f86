/*
 * Connects the activity's annotated fields and click handler to views in its layout. The
 * constructor looks up each view, which must be present, stores it in the target's fields, and
 * routes three clickable views to onViewClicked. Each click passes through a debouncing listener
 * and is wrapped in instrumentation enter and exit calls. unbind clears the fields and listeners,
 * and it may run only once.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class OnlineVisitMrSelectActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which then nulls it. A second unbind finds it null and throws.
   */
  private OnlineVisitMrSelectActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View btnCreateVisitView;

  private View tvNewMrView;

  private View ibtnLeftView;

  /**
   * Uses the window's decor view as the root for finding the activity's views.
   */
  public OnlineVisitMrSelectActivity_ViewBinding(OnlineVisitMrSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OnlineVisitMrSelectActivity_ViewBinding(final OnlineVisitMrSelectActivity target,
      View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvMrList = Utils.findRequiredViewAsType(source, R.id.lrv_mr_list, "field 'mRvMrList'", LuRecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSrl'", SwipeRefreshLayout.class);
    View view;
    // The create button is found once and used twice: as the mBtnCreateVisit field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_create_visit, "field 'mBtnCreateVisit' and method 'onViewClicked'");
    target.mBtnCreateVisit = Utils.castView(view, R.id.btn_create_visit, "field 'mBtnCreateVisit'", Button.class);
    btnCreateVisitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The enter and exit calls wrap the click, so the instrumentation times only
        // onViewClicked.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // This view only has a click handler, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.tv_new_mr, "method 'onViewClicked'");
    tvNewMrView = view;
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
    OnlineVisitMrSelectActivity target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvMrList = null;
    target.mSll = null;
    target.mSrl = null;
    target.mBtnCreateVisit = null;

    // The listeners are removed so the views no longer refer to the target after unbinding.
    btnCreateVisitView.setOnClickListener(null);
    btnCreateVisitView = null;
    tvNewMrView.setOnClickListener(null);
    tvNewMrView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

/*
 * Binds BaseFilterActivity's annotated fields to views found under a source view and wires the
 * filter, search and back buttons to its onViewClicked. Each required lookup throws if the view is
 * missing or of the wrong type, so the layout must contain all of them. unbind reverses this work
 * once: it nulls the activity's fields, removes the three click listeners and refuses a second
 * call.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class BaseFilterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind call is detected.
   */
  private BaseFilterActivity target;

  /**
   * Held only so that unbind can remove the click listener from this view; the same holds for the
   * two fields below.
   */
  private View tvFilterView;

  private View ivSearchView;

  private View ibtnLeftView;

  public BaseFilterActivity_ViewBinding(BaseFilterActivity target) {
    // Uses the window's decor view as the search root, so it must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public BaseFilterActivity_ViewBinding(final BaseFilterActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'onViewClicked'");
    target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
    tvFilterView = view;
    // A debouncing listener suppresses rapid repeat clicks; each click that gets through is
    // bracketed by instrumentation enter and exit calls around onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClicked(clickView);
        NBSActionInstrumentation.onClickEventExit();

      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClicked(clickView);
        NBSActionInstrumentation.onClickEventExit();

      }
    });
    target.mLrv = Utils.findRequiredViewAsType(source, R.id.lrv, "field 'mLrv'", LuRecyclerView.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    // The back button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        NBSActionInstrumentation.onClickEventEnter(clickView, this);
        target.onViewClicked(clickView);
        NBSActionInstrumentation.onClickEventExit();

      }
    });
  }

  @Override
  public void unbind() {
    BaseFilterActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvFilter = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mLrv = null;
    target.mSrl = null;
    target.mSll = null;

    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

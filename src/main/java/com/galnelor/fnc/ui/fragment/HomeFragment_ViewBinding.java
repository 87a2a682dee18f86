/*
 * Binds HomeFragment's views. The constructor finds each required view by id in the given root,
 * casts it and stores it on the fragment. It also gives five clickable views a debouncing listener
 * that forwards to HomeFragment.onClick. unbind clears the fragment's view fields and detaches
 * those listeners, and can run only once per binding.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.BannerView;
import com.galnelor.fnc.widget.MyNestedScrollView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Keeps the target and the five clickable views so unbind can detach exactly the listeners it set.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131296581;

  private View view2131296588;

  private View view2131297488;

  private View view2131296991;

  private View view2131297000;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required-view lookups throw with the quoted description when an id is missing
    // or the view has another type, so the layout and field types must match.
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    view2131296581 = view;
    // The debouncing base class drops rapid repeat taps. The call is wrapped in instrumentation
    // enter and exit before reaching onClick, which adds its own nested pair.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view2131297488 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBannerView'", BannerView.class);
    target.mIndicatorKeyword = Utils.findRequiredViewAsType(source, R.id.indicator_keyword, "field 'mIndicatorKeyword'", MagicIndicator.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'mNestedScrollView'", MyNestedScrollView.class);
    target.mRvRecommendDoc = Utils.findRequiredViewAsType(source, R.id.rv_recommend_doc, "field 'mRvRecommendDoc'", RecyclerView.class);
    target.mLlRecommendDoc = Utils.findRequiredViewAsType(source, R.id.ll_recommend_doc, "field 'mLlRecommendDoc'", LinearLayout.class);
    // The inquiry and medicine rows have no field on the fragment; only their listeners are set,
    // and the views are kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_inquiry, "method 'onClick'");
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_medicine, "method 'onClick'");
    view2131297000 = view;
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
    HomeFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields lets the fragment drop the view tree, which is why refreshComplete
    // checks swip for null.
    target.swip = null;
    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvSearch = null;
    target.toolbar = null;
    target.mBannerView = null;
    target.mIndicatorKeyword = null;
    target.mNestedScrollView = null;
    target.mRvRecommendDoc = null;
    target.mLlRecommendDoc = null;

    // Each stored view has its listener removed before its reference is dropped.
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;
    view2131297488.setOnClickListener(null);
    view2131297488 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
  }
}

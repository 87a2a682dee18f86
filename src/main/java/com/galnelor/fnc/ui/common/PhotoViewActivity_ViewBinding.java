/*
 * Binds PhotoViewActivity's pager, indicator and three image buttons by resource id and sends
 * clicks on the return, previous and next buttons to the activity's onClick. It keeps each clicked
 * view so unbind can detach its listener and clear the activity's fields.
 */
package com.galnelor.fnc.ui.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.MyViewPager;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PhotoViewActivity_ViewBinding implements Unbinder {
  private PhotoViewActivity target;

  private View ibtnReturnView;

  private View ibtnPreImgView;

  private View ibtnNextImgView;

  public PhotoViewActivity_ViewBinding(PhotoViewActivity target) {
    // With no root given, lookups search the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PhotoViewActivity_ViewBinding(final PhotoViewActivity target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is missing or the view is not a
    // MyViewPager.
    target.mMvp = Utils.findRequiredViewAsType(source, R.id.mvp, "field 'mMvp'", MyViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_return, "field 'ibtnReturn' and method 'onClick'");
    target.ibtnReturn = Utils.castView(view, R.id.ibtn_return, "field 'ibtnReturn'", ImageButton.class);
    ibtnReturnView = view;
    // All three buttons share onClick, which branches on the view id; Butter Knife's debouncing
    // listener drops a click that arrives before the previous one is released, and instrumentation
    // hooks bracket each call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_pre_img, "field 'ibtnPreImg' and method 'onClick'");
    target.ibtnPreImg = Utils.castView(view, R.id.ibtn_pre_img, "field 'ibtnPreImg'", ImageButton.class);
    ibtnPreImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The field keeps its spelling ibtnNextImag, while the kept view uses ibtnNextImgView.
    view = Utils.findRequiredView(source, R.id.ibtn_next_img, "field 'ibtnNextImag' and method 'onClick'");
    target.ibtnNextImag = Utils.castView(view, R.id.ibtn_next_img, "field 'ibtnNextImag'", ImageButton.class);
    ibtnNextImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PhotoViewActivity target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMvp = null;
    target.ibtnReturn = null;
    target.tvIndicator = null;
    target.ibtnPreImg = null;
    target.ibtnNextImag = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    ibtnReturnView.setOnClickListener(null);
    ibtnReturnView = null;
    ibtnPreImgView.setOnClickListener(null);
    ibtnPreImgView = null;
    ibtnNextImgView.setOnClickListener(null);
    ibtnNextImgView = null;
  }
}

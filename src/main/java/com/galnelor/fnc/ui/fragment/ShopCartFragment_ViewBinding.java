/*
 * Binds the fragment's annotated view fields to views found under the given root view and wires
 * the right button and both tab labels to the fragment's onClick, wrapping each call in
 * instrumentation enter and exit hooks. unbind undoes this by clearing the fragment's fields and
 * the three click listeners, and may run only once per binding.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  /**
   * The three clickable views are kept here so unbind can still remove their listeners after the
   * fragment's own fields are set to null.
   */
  private View view7f09014c;

  private View view7f0904ea;

  private View view7f0904eb;

  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception when the id is absent from the layout, instead of
    // leaving the field null.
    target.ibtnLeft = Utils.findRequiredViewAsType(source, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    view7f09014c = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          // onClick makes the same enter and exit calls itself, so each tap is wrapped twice: once
          // here and once inside the fragment.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tvTab1' and method 'onClick'");
    target.tvTab1 = Utils.castView(view, R.id.tv_tab1, "field 'tvTab1'", TextView.class);
    view7f0904ea = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tvTab2' and method 'onClick'");
    target.tvTab2 = Utils.castView(view, R.id.tv_tab2, "field 'tvTab2'", TextView.class);
    view7f0904eb = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShopCartFragment target = this.target;
    // target is set to null right after this check, so a second unbind call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.ibtnRight = null;
    target.tvTab1 = null;
    target.tvTab2 = null;
    target.vp = null;

    // Removing the listeners drops the views' references to the fragment through the click
    // handlers.
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
  }
}

/*
 * Binds ActivityWebViewActivity's views by resource id and routes clicks on its left and right
 * image buttons to the activity's single onViewClicked handler. The constructor fills the
 * container, title and right-button fields from a root view. It keeps each clicked view so unbind
 * can detach its listener and clear the activity's fields.
 */
package com.galnelor.fnc.ui.common;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ActivityWebViewActivity_ViewBinding implements Unbinder {
  private ActivityWebViewActivity target;

  private View ibtnRightView;

  private View ibtnLeftView;

  public ActivityWebViewActivity_ViewBinding(ActivityWebViewActivity target) {
    // With no root given, lookups search the window's decor view, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActivityWebViewActivity_ViewBinding(final ActivityWebViewActivity target, View source) {
    this.target = target;

    target.llWrap = Utils.findRequiredViewAsType(source, R.id.ll_wrap, "field 'llWrap'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // Butter Knife's findRequiredView throws if the id is missing, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onViewClicked'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
    // Both buttons call the same handler with the clicked view, so onViewClicked must tell them
    // apart by id; instrumentation hooks bracket each call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The left button has no field in the activity; it is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onViewClicked'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    ActivityWebViewActivity target = this.target;
    // A second unbind throws, because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWrap = null;
    target.tvTitle = null;
    target.ibtnRight = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer reference it.
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

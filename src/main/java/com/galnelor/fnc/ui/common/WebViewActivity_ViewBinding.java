/*
 * Binds WebViewActivity's container and title fields by resource id and wires its left image
 * button to the activity's no-argument onClick. The button view is kept only so unbind can remove
 * its listener before clearing the fields.
 */
package com.galnelor.fnc.ui.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View ibtnLeftView;

  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // Lookups default to the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    target.llWrap = Utils.findRequiredViewAsType(source, R.id.ll_wrap, "field 'llWrap'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        // The handler takes no view, since only one button is bound.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llWrap = null;
    target.tvTitle = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

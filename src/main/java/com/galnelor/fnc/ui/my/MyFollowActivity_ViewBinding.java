/*
 * Binds MyFollowActivity's four view fields and its back-button handler to views under a given
 * root, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * the root. The back button view is kept in a field so that unbind can remove its listener.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MyFollowActivity_ViewBinding implements Unbinder {
  private MyFollowActivity target;

  private View view7f090145;

  public MyFollowActivity_ViewBinding(MyFollowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    view7f090145 = view;
    // Debounced clicks go to the activity's no-argument onClick, wrapped in instrumentation enter
    // and exit calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lurv = null;
    target.swip = null;
    target.sll = null;

    view7f090145.setOnClickListener(null);
    view7f090145 = null;
  }
}

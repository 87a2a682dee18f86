/*
 * Connects SystemMsgActivity's annotated view fields and click handler to views found under a root
 * view, and undoes that on unbind. The constructor looks up four required views by id, stores them
 * on the activity, and gives the ibtn_left view a debounced listener. That listener calls the
 * activity's onClick between instrumentation enter and exit calls. unbind nulls those fields,
 * removes the listener, and may run only once.
 */
package com.galnelor.fnc.ui.message;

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

public class SystemMsgActivity_ViewBinding implements Unbinder {
  private SystemMsgActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View ibtnLeftView;

  public SystemMsgActivity_ViewBinding(SystemMsgActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SystemMsgActivity_ViewBinding(final SystemMsgActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        NBSActionInstrumentation.onClickEventEnter(clicked, this);
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    SystemMsgActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lurv = null;
    target.swip = null;
    target.sll = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

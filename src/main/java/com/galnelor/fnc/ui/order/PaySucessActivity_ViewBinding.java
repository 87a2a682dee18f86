/*
 * Binds the activity's views by id, failing through the required-view lookups if one is absent or
 * of the wrong type. It also wires the ibtn_left click to the activity's onClick through a
 * debouncing listener wrapped in tracing calls. With no source given, it searches the window's
 * decor view. unbind clears every field it set, removes that listener and throws if called a
 * second time.
 */
package com.galnelor.fnc.ui.order;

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

public class PaySucessActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private PaySucessActivity target;

  /**
   * Kept only so unbind can remove the listener set on it.
   */
  private View view2131296581;

  public PaySucessActivity_ViewBinding(PaySucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaySucessActivity_ViewBinding(final PaySucessActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    view2131296581 = view;
    // The debouncing listener ignores a click that follows another too closely, then forwards the
    // click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
    NBSActionInstrumentation.onClickEventEnter(clickedView,this);
        target.onClick(clickedView);
    NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PaySucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call hits the exception above.
    this.target = null;

    target.tvTitle = null;
    target.lurv = null;
    target.swip = null;
    target.sll = null;

    view2131296581.setOnClickListener(null);
    view2131296581 = null;
  }
}

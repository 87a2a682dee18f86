/*
 * Connects a DiscoverySearchActivity to its layout views. The constructor finds each view by id,
 * casts it and stores it in the activity's field. It also makes the back button call the
 * activity's no-argument onClick through a debounced listener wrapped in NBS click calls. unbind
 * clears those fields and the listener, and a second call throws IllegalStateException.
 */
package com.galnelor.fnc.ui.discovery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DiscoverySearchActivity_ViewBinding implements Unbinder {
  private DiscoverySearchActivity target;

  /**
   * The only view given a listener, kept so unbind can remove it.
   */
  private View ibtnLeftView;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  public DiscoverySearchActivity_ViewBinding(DiscoverySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiscoverySearchActivity_ViewBinding(final DiscoverySearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an exception naming the field. A layout lacking
    // ibtn_left, tv_title, lurv, swip or sll therefore cannot be bound.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
    target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // onClick takes no argument here because only one view routes to it.
        target.onClick();
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
  }

  @Override
  public void unbind() {
    DiscoverySearchActivity target = this.target;
    // Clearing target before the fields makes any repeated unbind throw rather than touch the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnLeft = null;
    target.tvTitle = null;
    target.lurv = null;
    target.swip = null;
    target.sll = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

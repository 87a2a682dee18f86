/*
 * Binds GraphicDiaryListActivity's views and click handlers for Butter Knife. The constructor
 * looks up the tab layout, pager and title by id and gives each of four buttons a debouncing click
 * listener. Each listener forwards the click to target.onClick between NBS click enter and exit
 * calls. The button views are kept in fields so that unbind can detach their listeners, and unbind
 * may run only once.
 */
package com.galnelor.fnc.ui.graphicdiary;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GraphicDiaryListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the bindings as already cleared.
   */
  private GraphicDiaryListActivity target;

  /**
   * Button views are held only so unbind can remove their listeners.
   */
  private View view7f090145;

  private View view7f090170;

  private View view7f090478;

  private View view7f090188;

  /**
   * Uses the window's decor view as the root, so the ids are searched across the whole activity
   * layout.
   */
  public GraphicDiaryListActivity_ViewBinding(GraphicDiaryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GraphicDiaryListActivity_ViewBinding(final GraphicDiaryListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted string names the
    // field in that error.
    target.viewTab = Utils.findRequiredViewAsType(source, R.id.view_tab, "field 'viewTab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    view7f090145 = view;
    // Debounces rapid repeat clicks before forwarding; all four listeners call the same
    // target.onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_graphic_diary, "method 'onClick'");
    view7f090170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_pat_linker, "method 'onClick'");
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_modify_pat_linker, "method 'onClick'");
    view7f090188 = view;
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
    GraphicDiaryListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTab = null;
    target.vp = null;
    target.tvTitle = null;

    // The anonymous listeners capture target, so removing them stops the button views from holding
    // the activity after unbind.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f090170.setOnClickListener(null);
    view7f090170 = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;
    view7f090188.setOnClickListener(null);
    view7f090188 = null;
  }
}

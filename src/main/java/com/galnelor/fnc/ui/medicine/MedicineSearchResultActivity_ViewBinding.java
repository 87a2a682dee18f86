/*
 * Binds a MedicineSearchResultActivity to its layout with Butter Knife. The constructor fills six
 * view fields: the right image button, title, search box, list, swipe-refresh container and state
 * layout. It attaches debounced click listeners to four views, all routed to the activity's
 * onClick(View). The right button is both a field and a click target, so one lookup serves both.
 * unbind reverses all of this in one pass and throws if called twice.
 */
package com.galnelor.fnc.ui.medicine;

import android.view.View;
import android.widget.EditText;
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

public class MedicineSearchResultActivity_ViewBinding implements Unbinder {
  private MedicineSearchResultActivity target;

  private View ibtnRightView;

  private View ibtnLeftView;

  private View tvFilterView;

  private View ivSearchView;

  public MedicineSearchResultActivity_ViewBinding(MedicineSearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineSearchResultActivity_ViewBinding(final MedicineSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    // The right button is found once as a plain View so the same instance gets the listener;
    // castView then checks it is an ImageButton before storing it, and a different type throws.
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
    target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
    ibtnRightView = view;
    // The listener captures the final target, so it keeps the activity reachable until unbind
    // removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // These lookups throw when an id is missing, so a layout without the list, swipe container or
    // state layout fails here rather than later inside the activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
    target.swip = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swip'", SwipeRefreshLayout.class);
    target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
    // The back button, filter text and search icon are bound for clicks only and get no field on
    // the activity, which must distinguish them by the clicked view.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter, "method 'onClick'");
    tvFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    MedicineSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.ibtnRight = null;
    target.tvTitle = null;
    target.etSearch = null;
    target.lurv = null;
    target.swip = null;
    target.sll = null;

    // ibtnRight on the activity was nulled above, but the listener is removed through this
    // separate reference, which still points at the same view.
    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvFilterView.setOnClickListener(null);
    tvFilterView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}

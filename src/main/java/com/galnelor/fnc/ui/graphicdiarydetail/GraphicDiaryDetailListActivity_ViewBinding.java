/*
 * Looks up the graphic diary detail list screen's views by resource id and stores them in the
 * activity's fields. Taps on the left and right image buttons go to the activity's single onClick
 * through ButterKnife's debouncing listener, wrapped in instrumentation enter and exit calls.
 * Every lookup is required, so the constructor must run after the activity's layout is set, or it
 * fails on the first missing view. unbind undoes this once: it nulls the fields and detaches both
 * listeners, and a second call throws.
 */
package com.galnelor.fnc.ui.graphicdiarydetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class GraphicDiaryDetailListActivity_ViewBinding implements Unbinder {
  private GraphicDiaryDetailListActivity target;

  /**
   * Held so that unbind can remove the right button's click listener.
   */
  private View ibtnRightView;

  /**
   * The left button is bound only for its click and has no activity field, so this reference is
   * unbind's only way to detach its listener.
   */
  private View ibtnLeftView;

  public GraphicDiaryDetailListActivity_ViewBinding(GraphicDiaryDetailListActivity target) {
    // All lookups search from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public GraphicDiaryDetailListActivity_ViewBinding(final GraphicDiaryDetailListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view is fetched untyped first, so the same reference serves both the typed field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'mIbtnRight' and method 'onClick'");
    target.mIbtnRight = Utils.castView(view, R.id.ibtn_right, "field 'mIbtnRight'", ImageButton.class);
    ibtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRvGraphicDiary = Utils.findRequiredViewAsType(source, R.id.rv_graphic_diary, "field 'mRvGraphicDiary'", RecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    GraphicDiaryDetailListActivity target = this.target;
    // Clearing target before the fields makes any later call fail here instead of touching views
    // that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIbtnRight = null;
    target.mRvGraphicDiary = null;
    target.mSll = null;
    target.mSrl = null;

    ibtnRightView.setOnClickListener(null);
    ibtnRightView = null;
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
  }
}

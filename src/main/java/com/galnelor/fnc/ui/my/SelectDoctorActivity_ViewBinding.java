/*
 * Wires SelectDoctorActivity's left button, title, right text action and doctor list into its
 * fields, and sends clicks on the left button, the right action and the confirm view to its
 * onClick. Lookups search under a source root and throw when a required view is missing or has the
 * wrong type. The three clickable views are held in private fields so that unbind can remove their
 * debouncing listeners. unbind also nulls the activity's fields and throws if it is called a
 * second time.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class SelectDoctorActivity_ViewBinding implements Unbinder {
  private SelectDoctorActivity target;

  private View ibtnLeftView;
  private View tvRightView;
  private View tvConfirmView;

  @UiThread
  public SelectDoctorActivity_ViewBinding(SelectDoctorActivity target) {
    // Searches from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectDoctorActivity_ViewBinding(final SelectDoctorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onClick'");
    target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mRvDoctor = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvDoctor'", RecyclerView.class);
    // The confirm view has no field in the activity; only its click is bound, so the view is kept
    // here just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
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
  @CallSuper
  public void unbind() {
    SelectDoctorActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtnLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvDoctor = null;

    // Removing the listeners lets the activity, which each handler captures, be released even if
    // the views live on.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

/*
 * Wires SelectHospitalActivity's views to its fields and its click handler. The constructor looks
 * up the back button, the title, the right-hand text, the hospital list and the confirm button
 * inside a source view and stores them in the activity's fields. All three clickable views are
 * routed to the single target.onClick(View). Those clickable views are also kept here so unbind()
 * can detach their listeners; unbind() may run once, and afterwards the activity's bound fields
 * are null.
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

public class SelectHospitalActivity_ViewBinding implements Unbinder {
  private SelectHospitalActivity target;

  private View ibtnLeftView;

  private View tvRightView;

  private View tvConfirmView;

  @UiThread
  public SelectHospitalActivity_ViewBinding(SelectHospitalActivity target) {
    // Binds against the window's decor view, so the activity's content must already be set when
    // this runs or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectHospitalActivity_ViewBinding(final SelectHospitalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onClick'");
    target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
    ibtnLeftView = view;
    // Each click is wrapped in NBS enter/exit calls around target.onClick, and the debouncing
    // listener drops rapid repeat taps before they reach the activity.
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
    target.mRvHospital = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRvHospital'", RecyclerView.class);
    // The confirm button gets only a click handler and no activity field, so the binding's only
    // reference to it is tvConfirmView.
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
    SelectHospitalActivity target = this.target;
    // Capturing and then clearing target first makes a second unbind() throw instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbtnLeft = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.mRvHospital = null;

    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}

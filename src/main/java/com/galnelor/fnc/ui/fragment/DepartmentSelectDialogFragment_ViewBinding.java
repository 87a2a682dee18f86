/*
 * Binds the department dialog's list and state layout to the fragment's fields and routes clicks
 * on the close icon and the confirm button to onViewClicked. The constructor must run before those
 * fields are used, and unbind clears them and the listeners; a second unbind throws.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DepartmentSelectDialogFragment_ViewBinding implements Unbinder {
  private DepartmentSelectDialogFragment target;

  private View closeClickView;

  private View confirmSelectClickView;

  public DepartmentSelectDialogFragment_ViewBinding(final DepartmentSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the layout lacks the id, naming the field or method in the
    // message.
    target.mRvDepartmentSelect = Utils.findRequiredViewAsType(source, R.id.rv_department_select, "field 'mRvDepartmentSelect'", RecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    // The close and confirm views have no fields in the fragment; they are kept here only so
    // unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeClickView = view;
    // Debouncing drops a rapid repeat click, so confirm cannot post twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_select, "method 'onViewClicked'");
    confirmSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0,this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    DepartmentSelectDialogFragment target = this.target;
    // The target is nulled as the marker that bindings are gone, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDepartmentSelect = null;
    target.mSll = null;

    // Detaching the listeners stops clicks from reaching a fragment whose fields are already null.
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    confirmSelectClickView.setOnClickListener(null);
    confirmSelectClickView = null;
  }
}

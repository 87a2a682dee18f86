/*
 * Connects PatientSelectDialogFragment's list and state layout to its fields. Clicks on the close,
 * add and confirm views go to its onClick(View) through debouncing listeners wrapped in
 * NBSActionInstrumentation enter/exit calls. unbind() reverses this once; a second call throws.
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

public class PatientSelectDialogFragment_ViewBinding implements Unbinder {
  private PatientSelectDialogFragment target;

  /**
   * Kept only so unbind() can detach their listeners; the fragment has no fields for these three
   * views.
   */
  private View ivCloseView;
  private View tvAddView;
  private View btnConfirmSelectView;

  /**
   * Every lookup is required, so a layout that lacks any of the five ids, or that has the wrong
   * class for one of the two typed fields, makes the constructor throw.
   */
  public PatientSelectDialogFragment_ViewBinding(final PatientSelectDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRvPatient = Utils.findRequiredViewAsType(source, R.id.rv_patient_select, "field 'mRvPatient'", RecyclerView.class);
    target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // Each listener forwards to the same onClick, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_select, "method 'onClick'");
    btnConfirmSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        NBSActionInstrumentation.onClickEventEnter(clickedView, this);
        target.onClick(clickedView);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Clears target first, then the two fields, then the three listeners, which drops every
   * reference they hold to the fragment.
   */
  @Override
  public void unbind() {
    PatientSelectDialogFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPatient = null;
    target.mSll = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    btnConfirmSelectView.setOnClickListener(null);
    btnConfirmSelectView = null;
  }
}

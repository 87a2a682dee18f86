/*
 * Wires a MedicineSearchActivity to its layout with Butter Knife. The constructor looks up the
 * title, input, tip and flow-layout views into the activity's fields. It also attaches a debounced
 * click listener to four buttons, each forwarding to the activity's single onClick(View). The
 * binding keeps the button views and the target so unbind can later clear the fields and detach
 * the listeners; unbind may run only once.
 */
package com.galnelor.fnc.ui.medicine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.FlowLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MedicineSearchActivity_ViewBinding implements Unbinder {
  private MedicineSearchActivity target;

  private View ibtnLeftView;

  private View ibtnScanView;

  private View btnSearchView;

  private View ibtnDeleteView;

  /**
   * Uses the window's decor view as the search root, so the activity's content layout must already
   * be set when this runs.
   */
  public MedicineSearchActivity_ViewBinding(MedicineSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MedicineSearchActivity_ViewBinding(final MedicineSearchActivity target, View source) {
    this.target = target;

    // Each findRequired lookup throws if the id is absent or the view has another type, so the
    // layout must contain every one of these views; the quoted strings only label that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.viewFlow = Utils.findRequiredViewAsType(source, R.id.view_flow, "field 'viewFlow'", FlowLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
    ibtnLeftView = view;
    // All four listeners call the same onClick(View), so the activity must tell the buttons apart
    // by the view passed in; the instrumentation enter and exit calls bracket the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_scan, "method 'onClick'");
    ibtnScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_delete, "method 'onClick'");
    ibtnDeleteView = view;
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
    MedicineSearchActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etContent = null;
    target.tvTip = null;
    target.viewFlow = null;

    // Removing each listener releases the anonymous class that captured the activity, so the
    // button views no longer keep it reachable.
    ibtnLeftView.setOnClickListener(null);
    ibtnLeftView = null;
    ibtnScanView.setOnClickListener(null);
    ibtnScanView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    ibtnDeleteView.setOnClickListener(null);
    ibtnDeleteView = null;
  }
}

/*
 * Connects PastMedicalFragment to its inflated layout. The constructor looks up the RecyclerView
 * and the add button under the given root, stores them in the fragment's fields and routes
 * debounced add-button clicks to onViewClicked. unbind later reverses every one of these steps.
 */
package com.galnelor.fnc.ui.question;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PastMedicalFragment_ViewBinding implements Unbinder {
  private PastMedicalFragment target;

  private View tvAddPastMedicalView;

  public PastMedicalFragment_ViewBinding(final PastMedicalFragment target, View source) {
    this.target = target;

    View view;
    target.mRvPastMedical = Utils.findRequiredViewAsType(source, R.id.rv_past_medical, "field 'mRvPastMedical'", RecyclerView.class);
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_add_past_medical, "field 'mTvAdd' and method 'onViewClicked'");
    target.mTvAdd = Utils.castView(view, R.id.tv_add_past_medical, "field 'mTvAdd'", TextView.class);
    tvAddPastMedicalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onViewClicked(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  @Override
  public void unbind() {
    PastMedicalFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPastMedical = null;
    target.mTvAdd = null;

    tvAddPastMedicalView.setOnClickListener(null);
    tvAddPastMedicalView = null;
  }
}

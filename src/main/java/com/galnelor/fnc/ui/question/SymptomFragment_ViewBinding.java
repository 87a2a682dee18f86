/*
 * Connects the fragment's mRvDisease to the rv_disease view and clears that field on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.galnelor.fnc.ui.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class SymptomFragment_ViewBinding implements Unbinder {
  private SymptomFragment target;

  public SymptomFragment_ViewBinding(SymptomFragment target, View source) {
    this.target = target;

    // This throws if rv_disease is missing or is not a RecyclerView.
    target.mRvDisease = Utils.findRequiredViewAsType(source, R.id.rv_disease, "field 'mRvDisease'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SymptomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDisease = null;
  }
}

/*
 * Binds DurationInfoFragment's RecyclerView from the root view and nulls it again in unbind, which
 * may run only once.
 */
package com.galnelor.fnc.ui.question;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class DurationInfoFragment_ViewBinding implements Unbinder {
  private DurationInfoFragment target;

  public DurationInfoFragment_ViewBinding(DurationInfoFragment target, View source) {
    this.target = target;

    target.mRvDurationList = Utils.findRequiredViewAsType(source, R.id.rv_duration_list, "field 'mRvDurationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DurationInfoFragment target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvDurationList = null;
  }
}

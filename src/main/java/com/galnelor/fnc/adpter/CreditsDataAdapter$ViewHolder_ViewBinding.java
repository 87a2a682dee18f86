/*
 * Connects the three text fields of a CreditsDataAdapter.ViewHolder to the description, time and
 * value views of an inflated credits row, and nulls them again on unbind.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class CreditsDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditsDataAdapter.ViewHolder target;

  @UiThread
  public CreditsDataAdapter$ViewHolder_ViewBinding(CreditsDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // A required lookup fails with the quoted field name if the row layout lacks that id.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditsDataAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.tvTime = null;
    target.tvValue = null;
  }
}

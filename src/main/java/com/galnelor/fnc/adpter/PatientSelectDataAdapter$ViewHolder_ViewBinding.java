/*
 * Binds the name text view, which carries the selection icon, and the link text view of a patient
 * row to a PatientSelectDataAdapter.ViewHolder. unbind nulls both once and throws on a repeat.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class PatientSelectDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PatientSelectDataAdapter.ViewHolder target;

  public PatientSelectDataAdapter$ViewHolder_ViewBinding(
      PatientSelectDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails with an exception naming the field.
    target.tvCb = Utils.findRequiredViewAsType(source, R.id.tv_cb, "field 'tvCb'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", TextView.class);
  }

  @Override
  public void unbind() {
    PatientSelectDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCb = null;
    target.tvLink = null;
  }
}

/*
 * Looks up the checkbox, name, source, price, invalid-marker and amount views of a medicine row by
 * id and assigns them to the row holder. unbind clears the holder reference first, then all six
 * fields, and rejects a second call.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class VisitMedCalculateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VisitMedCalculateAdapter.ViewHolder target;

  public VisitMedCalculateAdapter$ViewHolder_ViewBinding(VisitMedCalculateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of these ids fails as soon as the
    // holder is created.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvMedName = Utils.findRequiredViewAsType(source, R.id.tv_med_name, "field 'tvMedName'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivInvalid = Utils.findRequiredViewAsType(source, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    VisitMedCalculateAdapter.ViewHolder target = this.target;
    // A null target means this binding was already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvMedName = null;
    target.tvFrom = null;
    target.tvPrice = null;
    target.ivInvalid = null;
    target.mTvAmount = null;
  }
}

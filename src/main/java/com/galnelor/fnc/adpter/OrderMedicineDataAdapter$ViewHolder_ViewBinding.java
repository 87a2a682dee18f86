/*
 * Connects the five text views of one medicine row to the fields of an
 * OrderMedicineDataAdapter.ViewHolder, and releases them again. The constructor fills the fields
 * and keeps the holder. unbind may run only once: it clears the kept holder and every field.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class OrderMedicineDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderMedicineDataAdapter.ViewHolder target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing from source or is
   * not a TextView, so the row layout must contain all five.
   */
  public OrderMedicineDataAdapter$ViewHolder_ViewBinding(OrderMedicineDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvMedName = Utils.findRequiredViewAsType(source, R.id.tv_med_name, "field 'tvMedName'", TextView.class);
    target.tvMedParams = Utils.findRequiredViewAsType(source, R.id.tv_med_params, "field 'tvMedParams'", TextView.class);
    target.tvMedFrom = Utils.findRequiredViewAsType(source, R.id.tv_med_from, "field 'tvMedFrom'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderMedicineDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMedName = null;
    target.tvMedParams = null;
    target.tvMedFrom = null;
    target.tvPrice = null;
    target.tvCount = null;
  }
}

/*
 * Binds the eight views of a buy-again goods row, including the checkbox and the amount control,
 * to the holder's fields, and clears them all again on unbind.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.AmountView;

public class AgainBugGoodsDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AgainBugGoodsDataAdapter.ViewHolder target;

  public AgainBugGoodsDataAdapter$ViewHolder_ViewBinding(AgainBugGoodsDataAdapter.ViewHolder target,
      View source) {
    // The holder is kept only so that unbind can null its fields later.
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the row layout lacks the id
    // or the view has another type.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tvMedName = Utils.findRequiredViewAsType(source, R.id.tv_med_name, "field 'tvMedName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivInvalid = Utils.findRequiredViewAsType(source, R.id.iv_invalid, "field 'ivInvalid'", ImageView.class);
    target.viewAmount = Utils.findRequiredViewAsType(source, R.id.view_amount, "field 'viewAmount'", AmountView.class);
    target.ivSaleOff = Utils.findRequiredViewAsType(source, R.id.iv_sale_off, "field 'ivSaleOff'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Unbind can run only once; the target is cleared first, so a second call throws.
    AgainBugGoodsDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.tvMedName = null;
    target.tvSpecification = null;
    target.tvFrom = null;
    target.tvPrice = null;
    target.ivInvalid = null;
    target.viewAmount = null;
    target.ivSaleOff = null;
  }
}

/*
 * Connects a ShopCartDataAdapter.ViewHolder to the views of one inflated cart row by id, and later
 * disconnects it. The constructor looks up eight views and stores each in the matching holder
 * field. unbind drops the stored holder and then nulls those same eight fields. Construction must
 * come first, and each instance can be unbound only once.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.AmountView;

public class ShopCartDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopCartDataAdapter.ViewHolder target;

  /**
   * Each lookup fails with an error naming the field if the id is missing or the view has another
   * type, so the row layout must supply all eight ids.
   */
  @UiThread
  public ShopCartDataAdapter$ViewHolder_ViewBinding(ShopCartDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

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
  @CallSuper
  public void unbind() {
    ShopCartDataAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws instead of doing nothing.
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

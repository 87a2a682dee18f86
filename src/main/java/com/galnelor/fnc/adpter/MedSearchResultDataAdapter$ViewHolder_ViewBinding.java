/*
 * Binds the nine view fields of a MedSearchResultDataAdapter row holder to their ids in the row
 * view and releases them on unbind. Each lookup requires the view to exist with the given type.
 * The quoted field name is what ButterKnife reports when the view is missing.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MedSearchResultDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MedSearchResultDataAdapter.ViewHolder target;

  public MedSearchResultDataAdapter$ViewHolder_ViewBinding(
      MedSearchResultDataAdapter.ViewHolder target, View view) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvMedName = Utils.findRequiredViewAsType(view, R.id.tv_med_name, "field 'tvMedName'", TextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(view, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvFrom = Utils.findRequiredViewAsType(view, R.id.tv_from, "field 'tvFrom'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
    target.tvAddCart = Utils.findRequiredViewAsType(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    target.tvPayNow = Utils.findRequiredViewAsType(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    target.ivSaleOff = Utils.findRequiredViewAsType(view, R.id.iv_sale_off, "field 'ivSaleOff'", ImageView.class);
    target.mTvGotoTreat = Utils.findRequiredViewAsType(view, R.id.tv_goto_treat, "field 'mTvGotoTreat'", TextView.class);
  }

  @Override
  public void unbind() {
    MedSearchResultDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than run twice. Afterwards every
    // bound field of the holder is null, so binding data to that holder again would fail.
    this.target = null;

    target.tvPrice = null;
    target.tvMedName = null;
    target.tvSpecification = null;
    target.tvFrom = null;
    target.ll = null;
    target.tvAddCart = null;
    target.tvPayNow = null;
    target.ivSaleOff = null;
    target.mTvGotoTreat = null;
  }
}

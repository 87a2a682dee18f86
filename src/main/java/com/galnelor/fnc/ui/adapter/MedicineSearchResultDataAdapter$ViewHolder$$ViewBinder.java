/*
 * Binds the eight views of MedicineSearchResultDataAdapter.ViewHolder, which are TextViews, a
 * LinearLayout and an ImageView, from a row view, and clears them on unbind. bind is reached
 * through ButterKnife.bind in the holder's constructor and looks up each field by resource id.
 */
package com.galnelor.fnc.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class MedicineSearchResultDataAdapter$ViewHolder$$ViewBinder<T extends MedicineSearchResultDataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing, or its view is not the type of its field,
   * findRequiredView or castView stops with an error naming that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_med_name, "field 'tvMedName'");
    target.tvMedName = finder.castView(view, R.id.tv_med_name, "field 'tvMedName'");
    view = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
    target.tvSpecification = finder.castView(view, R.id.tv_specification, "field 'tvSpecification'");
    view = finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    target.tvFrom = finder.castView(view, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.ll, "field 'll'");
    // The cast target comes from the field's declared type, so ll is cast to LinearLayout and
    // ivSaleOff to ImageView.
    target.ll = finder.castView(view, R.id.ll, "field 'll'");
    view = finder.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart'");
    target.tvAddCart = finder.castView(view, R.id.tv_add_cart, "field 'tvAddCart'");
    view = finder.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow'");
    target.tvPayNow = finder.castView(view, R.id.tv_pay_now, "field 'tvPayNow'");
    view = finder.findRequiredView(source, R.id.iv_sale_off, "field 'ivSaleOff'");
    target.ivSaleOff = finder.castView(view, R.id.iv_sale_off, "field 'ivSaleOff'");
  }

  /**
   * Sets all eight fields back to null so the holder no longer references the row's views.
   */
  @Override public void unbind(T target) {
    target.tvPrice = null;
    target.tvMedName = null;
    target.tvSpecification = null;
    target.tvFrom = null;
    target.ll = null;
    target.tvAddCart = null;
    target.tvPayNow = null;
    target.ivSaleOff = null;
  }
}

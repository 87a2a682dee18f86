/*
 * Copies views from a bound row into the eight TextView fields of
 * MedicineInfoGrid2DataAdapter.ViewHolder, and clears them again. bind runs when the holder calls
 * ButterKnife.bind with its row view: each field is looked up by resource id in source and cast to
 * the field's type. unbind sets all eight back to null.
 */
package com.galnelor.fnc.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class MedicineInfoGrid2DataAdapter$ViewHolder$$ViewBinder<T extends MedicineInfoGrid2DataAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when the id is missing from the row, so
   * the row layout must contain all eight ids. The quoted text only feeds that message, and
   * castView reports a view of the wrong type the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.medicine_name_tv, "field 'medicineNameTv'");
    target.medicineNameTv = finder.castView(view, R.id.medicine_name_tv, "field 'medicineNameTv'");
    view = finder.findRequiredView(source, R.id.specification_tv, "field 'specificationTv'");
    target.specificationTv = finder.castView(view, R.id.specification_tv, "field 'specificationTv'");
    view = finder.findRequiredView(source, R.id.medicine_unit_tv, "field 'medicineUnitTv'");
    target.medicineUnitTv = finder.castView(view, R.id.medicine_unit_tv, "field 'medicineUnitTv'");
    view = finder.findRequiredView(source, R.id.compant_tv, "field 'compantTv'");
    target.compantTv = finder.castView(view, R.id.compant_tv, "field 'compantTv'");
    view = finder.findRequiredView(source, R.id.price_tv, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.price_tv, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.cost_price_tv, "field 'costPriceTv'");
    target.costPriceTv = finder.castView(view, R.id.cost_price_tv, "field 'costPriceTv'");
    view = finder.findRequiredView(source, R.id.unit_tv, "field 'unitTv'");
    target.unitTv = finder.castView(view, R.id.unit_tv, "field 'unitTv'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views. Nothing here checks that
   * bind ran first.
   */
  @Override public void unbind(T target) {
    target.medicineNameTv = null;
    target.specificationTv = null;
    target.medicineUnitTv = null;
    target.compantTv = null;
    target.priceTv = null;
    target.costPriceTv = null;
    target.unitTv = null;
    target.numTv = null;
  }
}

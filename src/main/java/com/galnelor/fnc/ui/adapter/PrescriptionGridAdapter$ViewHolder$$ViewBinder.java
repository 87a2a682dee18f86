/*
 * Binds and releases the seven views of a PrescriptionGridAdapter.ViewHolder for ButterKnife,
 * which uses this class when the holder's constructor calls ButterKnife.bind. bind looks up each
 * view by id in the source and assigns it to the matching field. If a required view is missing, it
 * fails with the quoted field name. unbind clears the same fields, so the holder stops referencing
 * the views.
 */
package com.galnelor.fnc.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class PrescriptionGridAdapter$ViewHolder$$ViewBinder<T extends com.galnelor.fnc.ui.adapter.PrescriptionGridAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each castView call converts it to the type of the field it is
    // assigned to.
    View view;
    // The quoted field name is used only in the error raised when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.medicine_name_tv, "field 'medicineNameTv'");
    target.medicineNameTv = finder.castView(view, R.id.medicine_name_tv, "field 'medicineNameTv'");
    view = finder.findRequiredView(source, R.id.specification_tv, "field 'specificationTv'");
    target.specificationTv = finder.castView(view, R.id.specification_tv, "field 'specificationTv'");
    view = finder.findRequiredView(source, R.id.medicine_unit_tv, "field 'medicineUnitTv'");
    target.medicineUnitTv = finder.castView(view, R.id.medicine_unit_tv, "field 'medicineUnitTv'");
    view = finder.findRequiredView(source, R.id.compant_tv, "field 'compantTv'");
    target.compantTv = finder.castView(view, R.id.compant_tv, "field 'compantTv'");
    view = finder.findRequiredView(source, R.id.explain_tv, "field 'explainTv'");
    target.explainTv = finder.castView(view, R.id.explain_tv, "field 'explainTv'");
    view = finder.findRequiredView(source, R.id.num_tv, "field 'numTv'");
    target.numTv = finder.castView(view, R.id.num_tv, "field 'numTv'");
    view = finder.findRequiredView(source, R.id.ll_list, "field 'llList'");
    target.llList = finder.castView(view, R.id.ll_list, "field 'llList'");
  }

  @Override
  public void unbind(T target) {
    target.medicineNameTv = null;
    target.specificationTv = null;
    target.medicineUnitTv = null;
    target.compantTv = null;
    target.explainTv = null;
    target.numTv = null;
    target.llList = null;
  }
}

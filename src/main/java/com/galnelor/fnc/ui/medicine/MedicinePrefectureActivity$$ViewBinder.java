/*
 * Wires the nine widgets of the medicine detail screen into the activity's fields and clears them
 * again. bind looks up each view by id in the given source through the ButterKnife finder and then
 * casts it to the type of the matching field. The quoted text names that field in the error
 * ButterKnife raises when a required view is absent or of the wrong type. unbind sets the same
 * fields back to null, so bind has to run again before any of them is read.
 */
package com.galnelor.fnc.ui.medicine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;

public class MedicinePrefectureActivity$$ViewBinder<T extends MedicinePrefectureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines finds one view and then casts it,
    // in the same order as the fields are declared in the activity.
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.hot_consultation_rv, "field 'hotConsultationRv'");
    target.hotConsultationRv = finder.castView(view, R.id.hot_consultation_rv, "field 'hotConsultationRv'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.medicine_iv, "field 'medicineIv'");
    target.medicineIv = finder.castView(view, R.id.medicine_iv, "field 'medicineIv'");
    view = finder.findRequiredView(source, R.id.medicine_name_tv, "field 'medicineNameTv'");
    target.medicineNameTv = finder.castView(view, R.id.medicine_name_tv, "field 'medicineNameTv'");
    view = finder.findRequiredView(source, R.id.common_name_tv, "field 'commonNameTv'");
    target.commonNameTv = finder.castView(view, R.id.common_name_tv, "field 'commonNameTv'");
    view = finder.findRequiredView(source, R.id.item_spec_tv, "field 'itemSpecTv'");
    target.itemSpecTv = finder.castView(view, R.id.item_spec_tv, "field 'itemSpecTv'");
    view = finder.findRequiredView(source, R.id.type_name_tv, "field 'typeNameTv'");
    target.typeNameTv = finder.castView(view, R.id.type_name_tv, "field 'typeNameTv'");
    view = finder.findRequiredView(source, R.id.factory_name_tv, "field 'factoryNameTv'");
    target.factoryNameTv = finder.castView(view, R.id.factory_name_tv, "field 'factoryNameTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the nine fields that bind assigned, so after this call the activity no longer
    // refers to any of its widgets.
    target.titleLayout = null;
    target.hotConsultationRv = null;
    target.swipeToLoadLayout = null;
    target.medicineIv = null;
    target.medicineNameTv = null;
    target.commonNameTv = null;
    target.itemSpecTv = null;
    target.typeNameTv = null;
    target.factoryNameTv = null;
  }
}

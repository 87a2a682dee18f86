/*
 * Binds the five widgets of the medication-consultation screen to the activity's fields and clears
 * them again. bind finds each view by id in the given source and casts it to the type of its
 * field. The quoted field name appears in the error raised when a view is missing. unbind nulls
 * the same five fields.
 */
package com.galnelor.fnc.ui.medicine;

import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;

public class MedsConsultationActivity$$ViewBinder<T extends MedsConsultationActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each pair of lines finds one required view and then casts it, including the ScrollView that
    // the swipe layout pulls on.
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recommend_medicine_rv, "field 'recommendMedicineRv'");
    target.recommendMedicineRv = finder.castView(view, R.id.recommend_medicine_rv, "field 'recommendMedicineRv'");
    view = finder.findRequiredView(source, R.id.hot_consultation_rv, "field 'hotConsultationRv'");
    target.hotConsultationRv = finder.castView(view, R.id.hot_consultation_rv, "field 'hotConsultationRv'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, leaving the activity with no references to its views.
    target.titleLayout = null;
    target.recommendMedicineRv = null;
    target.hotConsultationRv = null;
    target.swipeToLoadLayout = null;
    target.swipeTarget = null;
  }
}

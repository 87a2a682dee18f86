/*
 * Binds the views of IllnessDescriptionActivity's layout to its annotated fields and clears them
 * again, using ButterKnife's Finder. Each view is found by resource id, cast to the field's type
 * and stored on the target. The quoted field description is only used in the error raised when a
 * view is missing or has the wrong type. After unbind the fields are null, so any code that still
 * uses them afterwards would get null views.
 */
package com.galnelor.fnc.ui.patient;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyOpenListView;
import com.galnelor.fnc.view.TitleLayout;

/**
 * The type parameter admits subclasses of the activity, so the same binder fills the
 * package-visible fields they inherit.
 */
public class IllnessDescriptionActivity$$ViewBinder<T extends IllnessDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these thirteen ids stops
   * binding with an error naming that field instead of leaving it null.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.select_location_tv, "field 'selectLocationTv'");
    target.selectLocationTv = (TextView) finder.castView(view, R.id.select_location_tv, "field 'selectLocationTv'");
    view = finder.findRequiredView(source, R.id.select_location_layout, "field 'selectLocationLayout'");
    target.selectLocationLayout = (LinearLayout) finder.castView(view, R.id.select_location_layout, "field 'selectLocationLayout'");
    view = finder.findRequiredView(source, R.id.select_symptoms_tv, "field 'selectSymptomsTv'");
    target.selectSymptomsTv = (TextView) finder.castView(view, R.id.select_symptoms_tv, "field 'selectSymptomsTv'");
    view = finder.findRequiredView(source, R.id.select_symptoms_layout, "field 'selectSymptomsLayout'");
    target.selectSymptomsLayout = (LinearLayout) finder.castView(view, R.id.select_symptoms_layout, "field 'selectSymptomsLayout'");
    view = finder.findRequiredView(source, R.id.select_strength_tv, "field 'selectStrengthTv'");
    target.selectStrengthTv = (TextView) finder.castView(view, R.id.select_strength_tv, "field 'selectStrengthTv'");
    view = finder.findRequiredView(source, R.id.select_strength_layout, "field 'selectStrengthLayout'");
    target.selectStrengthLayout = (LinearLayout) finder.castView(view, R.id.select_strength_layout, "field 'selectStrengthLayout'");
    view = finder.findRequiredView(source, R.id.other_symptoms_et, "field 'otherSymptomsEt'");
    target.otherSymptomsEt = (EditText) finder.castView(view, R.id.other_symptoms_et, "field 'otherSymptomsEt'");
    view = finder.findRequiredView(source, R.id.family_history_listview, "field 'familyHistoryListview'");
    target.familyHistoryListview = (MyOpenListView) finder.castView(view, R.id.family_history_listview, "field 'familyHistoryListview'");
    view = finder.findRequiredView(source, R.id.other_family_history_et, "field 'otherFamilyHistoryEt'");
    target.otherFamilyHistoryEt = (EditText) finder.castView(view, R.id.other_family_history_et, "field 'otherFamilyHistoryEt'");
    view = finder.findRequiredView(source, R.id.allergic_history_listview, "field 'allergicHistoryListview'");
    target.allergicHistoryListview = (MyOpenListView) finder.castView(view, R.id.allergic_history_listview, "field 'allergicHistoryListview'");
    view = finder.findRequiredView(source, R.id.other_allergic_history_et, "field 'otherAllergicHistoryEt'");
    target.otherAllergicHistoryEt = (EditText) finder.castView(view, R.id.other_allergic_history_et, "field 'otherAllergicHistoryEt'");
    view = finder.findRequiredView(source, R.id.save_layout, "field 'saveLayout'");
    target.saveLayout = (LinearLayout) finder.castView(view, R.id.save_layout, "field 'saveLayout'");
  }

  /**
   * Resets exactly the thirteen fields set in bind, so the target holds no view references once it
   * is unbound.
   */
  @Override
  public void unbind(T target) {
    target.titleLayout = null;
    target.selectLocationTv = null;
    target.selectLocationLayout = null;
    target.selectSymptomsTv = null;
    target.selectSymptomsLayout = null;
    target.selectStrengthTv = null;
    target.selectStrengthLayout = null;
    target.otherSymptomsEt = null;
    target.familyHistoryListview = null;
    target.otherFamilyHistoryEt = null;
    target.allergicHistoryListview = null;
    target.otherAllergicHistoryEt = null;
    target.saveLayout = null;
  }
}

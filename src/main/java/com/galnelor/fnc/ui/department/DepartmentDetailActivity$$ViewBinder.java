/*
 * Copies the views of a DepartmentDetailActivity layout into the activity's annotated fields and
 * clears those fields again later. bind looks up each of the nineteen views by resource id on the
 * given source, casts it to the field's declared type and assigns it. unbind sets the same
 * nineteen fields back to null. The activity's fields must stay non-private, because they are
 * written directly here.
 */
package com.galnelor.fnc.ui.department;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleTransLayout;

/** Generated class from Butter Knife. Do not modify! */
public class DepartmentDetailActivity$$ViewBinder<T extends com.galnelor.fnc.ui.department.DepartmentDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Handles each field in two steps: findRequiredView fetches the view by id, then castView checks
   * it against the field's type. The quoted field name is only a label that Butter Knife puts in
   * its error message when a required view is absent or has the wrong type. A layout that lacks
   * any of these ids therefore makes binding fail outright, rather than leaving a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The id swipe_target is bound to the field scrollView. SwipeToLoadLayout locates the content
    // view it wraps by that id, so renaming the id in the layout would break both the binding and
    // the pull-to-load behaviour.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scrollView'");
    target.scrollView = (ScrollView) finder.castView(view, R.id.swipe_target, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.department_name_tv, "field 'departmentNameTv'");
    target.departmentNameTv = (TextView) finder.castView(view, R.id.department_name_tv, "field 'departmentNameTv'");
    view = finder.findRequiredView(source, R.id.department_label_recyclerview, "field 'departmentLabelRecyclerview'");
    target.departmentLabelRecyclerview = (MyRecyclerView) finder.castView(view, R.id.department_label_recyclerview, "field 'departmentLabelRecyclerview'");
    view = finder.findRequiredView(source, R.id.star_level_layout, "field 'starLevelLayout'");
    target.starLevelLayout = (LinearLayout) finder.castView(view, R.id.star_level_layout, "field 'starLevelLayout'");
    view = finder.findRequiredView(source, R.id.star_score_tv, "field 'starScoreTv'");
    target.starScoreTv = (TextView) finder.castView(view, R.id.star_score_tv, "field 'starScoreTv'");
    view = finder.findRequiredView(source, R.id.allocated_quantity_tv, "field 'allocatedQuantityTv'");
    target.allocatedQuantityTv = (TextView) finder.castView(view, R.id.allocated_quantity_tv, "field 'allocatedQuantityTv'");
    view = finder.findRequiredView(source, R.id.allocated_quantity_layout, "field 'allocatedQuantityLayout'");
    target.allocatedQuantityLayout = (LinearLayout) finder.castView(view, R.id.allocated_quantity_layout, "field 'allocatedQuantityLayout'");
    view = finder.findRequiredView(source, R.id.reception_tv, "field 'receptionTv'");
    target.receptionTv = (TextView) finder.castView(view, R.id.reception_tv, "field 'receptionTv'");
    view = finder.findRequiredView(source, R.id.reception_layout, "field 'receptionLayout'");
    target.receptionLayout = (LinearLayout) finder.castView(view, R.id.reception_layout, "field 'receptionLayout'");
    view = finder.findRequiredView(source, R.id.attention_degree_tv, "field 'attentionDegreeTv'");
    target.attentionDegreeTv = (TextView) finder.castView(view, R.id.attention_degree_tv, "field 'attentionDegreeTv'");
    view = finder.findRequiredView(source, R.id.attention_degree_layout, "field 'attentionDegreeLayout'");
    target.attentionDegreeLayout = (LinearLayout) finder.castView(view, R.id.attention_degree_layout, "field 'attentionDegreeLayout'");
    view = finder.findRequiredView(source, R.id.department_doctor_recyclerview, "field 'departmentDoctorRecyclerview'");
    target.departmentDoctorRecyclerview = (MyRecyclerView) finder.castView(view, R.id.department_doctor_recyclerview, "field 'departmentDoctorRecyclerview'");
    view = finder.findRequiredView(source, R.id.interrogation_tv, "field 'interrogationTv'");
    target.interrogationTv = (TextView) finder.castView(view, R.id.interrogation_tv, "field 'interrogationTv'");
    view = finder.findRequiredView(source, R.id.interrogation_layout, "field 'interrogationLayout'");
    target.interrogationLayout = (LinearLayout) finder.castView(view, R.id.interrogation_layout, "field 'interrogationLayout'");
    view = finder.findRequiredView(source, R.id.introduction_tv, "field 'introductionTv'");
    target.introductionTv = (TextView) finder.castView(view, R.id.introduction_tv, "field 'introductionTv'");
    view = finder.findRequiredView(source, R.id.introduction_content_tv, "field 'introductionContentTv'");
    target.introductionContentTv = (TextView) finder.castView(view, R.id.introduction_content_tv, "field 'introductionContentTv'");
    view = finder.findRequiredView(source, R.id.introduction_layout, "field 'introductionLayout'");
    target.introductionLayout = (LinearLayout) finder.castView(view, R.id.introduction_layout, "field 'introductionLayout'");
    // titleLayout is the custom TitleTransLayout. The activity takes its search, right-button and
    // background child views from it in initView.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleTransLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  /**
   * Nulls every reference that bind set, so the activity no longer holds its view tree. Any field
   * added to bind must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.swipeToLoadLayout = null;
    target.scrollView = null;
    target.departmentNameTv = null;
    target.departmentLabelRecyclerview = null;
    target.starLevelLayout = null;
    target.starScoreTv = null;
    target.allocatedQuantityTv = null;
    target.allocatedQuantityLayout = null;
    target.receptionTv = null;
    target.receptionLayout = null;
    target.attentionDegreeTv = null;
    target.attentionDegreeLayout = null;
    target.departmentDoctorRecyclerview = null;
    target.interrogationTv = null;
    target.interrogationLayout = null;
    target.introductionTv = null;
    target.introductionContentTv = null;
    target.introductionLayout = null;
    target.titleLayout = null;
  }
}

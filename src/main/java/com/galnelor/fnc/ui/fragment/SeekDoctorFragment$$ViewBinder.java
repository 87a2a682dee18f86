/*
 * Copies three views from an inflated layout onto a SeekDoctorFragment's fields and clears them
 * again. bind looks each view up by resource id through the finder's required lookup and then
 * casts it to the field's declared type. The field's name is passed as the description for either
 * step's error. unbind sets the same three fields back to null.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleTransShowDotsLayout;

public class SeekDoctorFragment$$ViewBinder<T extends SeekDoctorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.department_list_recyclerview, "field 'departmentListRecyclerview'");
    target.departmentListRecyclerview = (MyRecyclerView) finder.castView(view, R.id.department_list_recyclerview, "field 'departmentListRecyclerview'");
    view = finder.findRequiredView(source, R.id.department_doctor_list_recyclerview, "field 'departmentDoctorListRecyclerview'");
    target.departmentDoctorListRecyclerview = (MyRecyclerView) finder.castView(view, R.id.department_doctor_list_recyclerview, "field 'departmentDoctorListRecyclerview'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleTransShowDotsLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  @Override public void unbind(T target) {
    target.departmentListRecyclerview = null;
    target.departmentDoctorListRecyclerview = null;
    target.titleLayout = null;
  }
}

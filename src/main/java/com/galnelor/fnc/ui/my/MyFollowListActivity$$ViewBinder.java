/*
 * Looks up six views of a MyFollowListActivity by resource id, casts each to the type of its field
 * and stores it in the target. unbind nulls those same fields so the activity no longer holds its
 * views.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class MyFollowListActivity$$ViewBinder<T extends com.galnelor.fnc.ui.my.MyFollowListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so every id
   * here must exist in the layout the target has set before binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.doctor_num_tv, "field 'doctorNumTv'");
    target.doctorNumTv = finder.castView(view, R.id.doctor_num_tv, "field 'doctorNumTv'");
    view = finder.findRequiredView(source, R.id.content_empty_tv, "field 'contentEmptyTv'");
    target.contentEmptyTv = finder.castView(view, R.id.content_empty_tv, "field 'contentEmptyTv'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    // The view under the swipe_target id is stored in scrollView, so that view must be castable to
    // the field's declared type.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.swipe_target, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.follow_list_recyclerview, "field 'followListRecyclerView'");
    target.followListRecyclerView = finder.castView(view, R.id.follow_list_recyclerview, "field 'followListRecyclerView'");
  }

  /**
   * Clears exactly the fields that bind sets; a field added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.doctorNumTv = null;
    target.contentEmptyTv = null;
    target.swipeToLoadLayout = null;
    target.scrollView = null;
    target.followListRecyclerView = null;
  }
}

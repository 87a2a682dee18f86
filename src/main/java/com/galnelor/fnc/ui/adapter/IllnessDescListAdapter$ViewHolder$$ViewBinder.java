/*
 * Binds the two views of an illness list row holder and clears them again. bind looks up check_cb
 * and frame_line_view in the source view and stores them on the target holder. unbind sets both
 * fields back to null.
 */
package com.galnelor.fnc.ui.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class IllnessDescListAdapter$ViewHolder$$ViewBinder<T extends IllnessDescListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife puts the field description into the error it throws when a required view is
    // absent from the row layout.
    view = finder.findRequiredView(source, R.id.check_cb, "field 'checkCb'");
    target.checkCb = finder.castView(view, R.id.check_cb, "field 'checkCb'");
    view = finder.findRequiredView(source, R.id.frame_line_view, "field 'frameLineView'");
    target.frameLineView = view;
  }

  @Override
  public void unbind(T target) {
    target.checkCb = null;
    target.frameLineView = null;
  }
}

/*
 * Fills the three view fields of an UploadMrListFragment from a layout source and releases them.
 * Each field is found by id with a required lookup and cast to its declared type, with the field's
 * name given as the description. unbind nulls all three, so the fields must not be read after it.
 */
package com.galnelor.fnc.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;

public class UploadMrListFragment$$ViewBinder<T extends UploadMrListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_prescription_tv, "field 'addPrescriptionTv'");
    target.addPrescriptionTv = (TextView) finder.castView(view, R.id.add_prescription_tv, "field 'addPrescriptionTv'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'swipeTarget'");
    target.swipeTarget = (RecyclerView) finder.castView(view, R.id.swipe_target, "field 'swipeTarget'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
    target.swipeToLoadLayout = (SwipeToLoadLayout) finder.castView(view, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'");
  }

  /**
   * Nulling the fields drops the fragment's references to the old views.
   */
  @Override public void unbind(T target) {
    target.addPrescriptionTv = null;
    target.swipeTarget = null;
    target.swipeToLoadLayout = null;
  }
}

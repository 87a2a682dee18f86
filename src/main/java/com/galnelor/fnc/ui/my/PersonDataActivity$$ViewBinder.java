/*
 * Finds the ViewPager and title layout of a PersonDataActivity by id, casts them into its fields,
 * and unbind sets both fields back to null.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class PersonDataActivity$$ViewBinder<T extends com.galnelor.fnc.ui.my.PersonDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if either id is missing from the target's
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.personal_vp, "field 'personalVp'");
    target.personalVp = finder.castView(view, R.id.personal_vp, "field 'personalVp'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  @Override public void unbind(T target) {
    target.personalVp = null;
    target.titleLayout = null;
  }
}

/*
 * Looks up each view of the set-password layout by its id and assigns it to the matching field of
 * SetPassWordActivity, and clears those fields again in unbind. Every lookup is required, so the
 * layout must be set on the source before bind runs; a missing id or a view of another class fails
 * with an error naming the field.
 */
package com.galnelor.fnc.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class SetPassWordActivity$$ViewBinder<T extends SetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = (View) finder.findRequiredView(source, R.id.phone_no_tv, "field 'phoneNoTv'");
    target.phoneNoTv = (TextView) finder.castView(view, R.id.phone_no_tv, "field 'phoneNoTv'");
    view = (View) finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = (EditText) finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = (View) finder.findRequiredView(source, R.id.password_confirm_et, "field 'passwordConfirmEt'");
    target.passwordConfirmEt = (EditText) finder.castView(view, R.id.password_confirm_et, "field 'passwordConfirmEt'");
    view = (View) finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
    target.okBtn = (Button) finder.castView(view, R.id.ok_btn, "field 'okBtn'");
    view = (View) finder.findRequiredView(source, R.id.next_tv, "field 'nextTv'");
    target.nextTv = (TextView) finder.castView(view, R.id.next_tv, "field 'nextTv'");
    // The referrer input is required like the others, so the layout must contain it even though
    // the screen never validates its value.
    view = (View) finder.findRequiredView(source, R.id.referrer_et, "field 'referrerEt'");
    target.referrerEt = (EditText) finder.castView(view, R.id.referrer_et, "field 'referrerEt'");
  }

  /**
   * Clears exactly the seven fields bind set, releasing the screen's references to its views.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.phoneNoTv = null;
    target.passwordEt = null;
    target.passwordConfirmEt = null;
    target.okBtn = null;
    target.nextTv = null;
    target.referrerEt = null;
  }
}

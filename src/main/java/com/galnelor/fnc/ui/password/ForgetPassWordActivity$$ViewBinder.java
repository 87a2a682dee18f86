/*
 * Looks up each view of the password reset layout by its id and assigns it to the matching field
 * of the target screen, and clears those fields again in unbind. Every lookup is required, so the
 * layout must already be set on the source before bind runs; a missing id or a view of another
 * class fails the bind with an error that names the field from the quoted text.
 */
package com.galnelor.fnc.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class ForgetPassWordActivity$$ViewBinder<T extends ForgetPassWordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local view is reused for every lookup: each pair of lines first finds the view, then
   * casts it to the field's declared type before assigning it.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (TitleLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = (View) finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = (EditText) finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = (View) finder.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
    target.phoneLayout = (LinearLayout) finder.castView(view, R.id.phone_layout, "field 'phoneLayout'");
    view = (View) finder.findRequiredView(source, R.id.verify_code_et, "field 'verifyCodeEt'");
    target.verifyCodeEt = (EditText) finder.castView(view, R.id.verify_code_et, "field 'verifyCodeEt'");
    view = (View) finder.findRequiredView(source, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'");
    target.getMessageVerifyCodeBtn = (Button) finder.castView(view, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'");
    view = (View) finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = (EditText) finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = (View) finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
    target.okBtn = (Button) finder.castView(view, R.id.ok_btn, "field 'okBtn'");
  }

  /**
   * Nulls the same seven fields that bind assigned, in the same order, so the target no longer
   * holds references to these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.phoneEt = null;
    target.phoneLayout = null;
    target.verifyCodeEt = null;
    target.getMessageVerifyCodeBtn = null;
    target.passwordEt = null;
    target.okBtn = null;
  }
}

/*
 * Binds the twelve views of the register layout to the matching fields of a ui.register
 * RegisterActivity through ButterKnife's finder, and clears them again. bind looks each view up by
 * id in the source, casts it to the field's type and assigns it. unbind sets the same fields back
 * to null, so the target must not use those views after unbinding.
 */
package com.galnelor.fnc.ui.register;

import android.view.View;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, since each findRequiredView result is needed only until castView
    // assigns it.
    View view;
    // The quoted text names the target field in the error ButterKnife reports when the id is
    // missing or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.phone_et, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.phone_layout, "field 'phoneLayout'");
    target.phoneLayout = finder.castView(view, R.id.phone_layout, "field 'phoneLayout'");
    view = finder.findRequiredView(source, R.id.verify_code_et, "field 'verifyCodeEt'");
    target.verifyCodeEt = finder.castView(view, R.id.verify_code_et, "field 'verifyCodeEt'");
    view = finder.findRequiredView(source, R.id.verify_code_layout, "field 'verifyCodeLayout'");
    target.verifyCodeLayout = finder.castView(view, R.id.verify_code_layout, "field 'verifyCodeLayout'");
    view = finder.findRequiredView(source, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'");
    target.getMessageVerifyCodeBtn = finder.castView(view, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
    view = finder.findRequiredView(source, R.id.agree_tv, "field 'agreeTv'");
    target.agreeTv = finder.castView(view, R.id.agree_tv, "field 'agreeTv'");
    view = finder.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv'");
    target.userAgreementTv = finder.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    // referrer_et is required like every other view here, so a layout without it fails at bind
    // time.
    view = finder.findRequiredView(source, R.id.referrer_et, "field 'referrerEt'");
    target.referrerEt = finder.castView(view, R.id.referrer_et, "field 'referrerEt'");
  }

  @Override
  public void unbind(T target) {
    // Nulls each field that bind set, in the same order, dropping the references to the layout's
    // views.
    target.titleLayout = null;
    target.phoneEt = null;
    target.phoneLayout = null;
    target.verifyCodeEt = null;
    target.verifyCodeLayout = null;
    target.getMessageVerifyCodeBtn = null;
    target.passwordEt = null;
    target.passwordLayout = null;
    target.agreeTv = null;
    target.userAgreementTv = null;
    target.registerBtn = null;
    target.referrerEt = null;
  }
}

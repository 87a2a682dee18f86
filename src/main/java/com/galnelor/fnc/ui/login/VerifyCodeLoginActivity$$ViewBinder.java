/*
 * Binds the nine view fields of VerifyCodeLoginActivity to their layout views and clears them
 * again. bind looks up each id through the ButterKnife Finder with the required form of lookup, so
 * a missing view raises an error, then casts it to the field's type. unbind nulls the same fields
 * so the activity no longer holds its views.
 */
package com.galnelor.fnc.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class VerifyCodeLoginActivity$$ViewBinder<T extends VerifyCodeLoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id only names the field in the error raised when that
   * view is missing or has the wrong type. The order of the lookups does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.account_et, "field 'accountEt'");
    target.accountEt = finder.castView(view, R.id.account_et, "field 'accountEt'");
    view = finder.findRequiredView(source, R.id.verify_code_et, "field 'verifyCodeEt'");
    target.verifyCodeEt = finder.castView(view, R.id.verify_code_et, "field 'verifyCodeEt'");
    view = finder.findRequiredView(source, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'");
    target.getMessageVerifyCodeBtn = finder.castView(view, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.user_password_tv, "field 'userPasswordTv'");
    target.userPasswordTv = finder.castView(view, R.id.user_password_tv, "field 'userPasswordTv'");
    view = finder.findRequiredView(source, R.id.agree_tv, "field 'agreeTv'");
    target.agreeTv = finder.castView(view, R.id.agree_tv, "field 'agreeTv'");
    view = finder.findRequiredView(source, R.id.user_agreement_tv, "field 'userAgreementTv'");
    target.userAgreementTv = finder.castView(view, R.id.user_agreement_tv, "field 'userAgreementTv'");
    view = finder.findRequiredView(source, R.id.regist_tv, "field 'registTv'");
    target.registTv = finder.castView(view, R.id.regist_tv, "field 'registTv'");
  }

  /**
   * Nulls exactly the fields that bind sets, so a field added to one method must also be added to
   * the other.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.accountEt = null;
    target.verifyCodeEt = null;
    target.getMessageVerifyCodeBtn = null;
    target.loginBtn = null;
    target.userPasswordTv = null;
    target.agreeTv = null;
    target.userAgreementTv = null;
    target.registTv = null;
  }
}

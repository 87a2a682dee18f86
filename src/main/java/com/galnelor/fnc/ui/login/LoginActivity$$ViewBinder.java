/*
 * Wires the view fields of the login-package LoginActivity to the views in a source by resource
 * id. Bind handles eight fields, each looked up as a required view and then cast to the field's
 * type. The string passed with each call names the field for error messages. Unbind sets those
 * same eight fields back to null.
 */
package com.galnelor.fnc.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.view.TitleLayout;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails at bind time if the layout lacks this id, rather than leaving the
    // field null.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.account_et, "field 'accountEt'");
    target.accountEt = finder.castView(view, R.id.account_et, "field 'accountEt'");
    view = finder.findRequiredView(source, R.id.account_layout, "field 'accountLayout'");
    target.accountLayout = finder.castView(view, R.id.account_layout, "field 'accountLayout'");
    view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
    target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
    view = finder.findRequiredView(source, R.id.password_layout, "field 'passwordLayout'");
    target.passwordLayout = finder.castView(view, R.id.password_layout, "field 'passwordLayout'");
    view = finder.findRequiredView(source, R.id.login_btn, "field 'loginBtn'");
    target.loginBtn = finder.castView(view, R.id.login_btn, "field 'loginBtn'");
    view = finder.findRequiredView(source, R.id.regist_tv, "field 'registTv'");
    target.registTv = finder.castView(view, R.id.regist_tv, "field 'registTv'");
    view = finder.findRequiredView(source, R.id.forget_password_tv, "field 'forgetPasswordTv'");
    target.forgetPasswordTv = finder.castView(view, R.id.forget_password_tv, "field 'forgetPasswordTv'");
  }

  /**
   * After unbind the activity holds no view references, so bind must run again before these fields
   * are used.
   */
  @Override
  public void unbind(T target) {
    target.titleLayout = null;
    target.accountEt = null;
    target.accountLayout = null;
    target.passwordEt = null;
    target.passwordLayout = null;
    target.loginBtn = null;
    target.registTv = null;
    target.forgetPasswordTv = null;
  }
}

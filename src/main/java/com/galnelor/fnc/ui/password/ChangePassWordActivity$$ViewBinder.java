/*
 * Stores the password screen's six views into the activity's fields by id, and each lookup throws
 * if the id is missing or the view has the wrong type. No listeners are attached here; the
 * activity wires its clicks itself in bindEvent, so bind must run before that.
 */
package com.galnelor.fnc.ui.password;

import android.view.View;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;

public class ChangePassWordActivity$$ViewBinder<T extends ChangePassWordActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
        target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
        view = finder.findRequiredView(source, R.id.phone_no_tv, "field 'phoneNoTv'");
        target.phoneNoTv = finder.castView(view, R.id.phone_no_tv, "field 'phoneNoTv'");
        view = finder.findRequiredView(source, R.id.verify_code_et, "field 'verifyCodeEt'");
        target.verifyCodeEt = finder.castView(view, R.id.verify_code_et, "field 'verifyCodeEt'");
        view = finder.findRequiredView(source, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'");
        target.getMessageVerifyCodeBtn = finder.castView(view, R.id.get_message_verify_code_btn, "field 'getMessageVerifyCodeBtn'");
        view = finder.findRequiredView(source, R.id.password_et, "field 'passwordEt'");
        target.passwordEt = finder.castView(view, R.id.password_et, "field 'passwordEt'");
        view = finder.findRequiredView(source, R.id.ok_btn, "field 'okBtn'");
        target.okBtn = finder.castView(view, R.id.ok_btn, "field 'okBtn'");
    }

    /**
     * Clears the same six fields that bind set, so the activity must not touch them after unbind.
     */
    @Override
    public void unbind(T target) {
        target.titleLayout = null;
        target.phoneNoTv = null;
        target.verifyCodeEt = null;
        target.getMessageVerifyCodeBtn = null;
        target.passwordEt = null;
        target.okBtn = null;
    }
}

/*
 * Binds ModifyPwdActivity's eight annotated view fields by id. Clicks on the left image button,
 * the send-code button and the confirm button are routed to target.onViewClicked, which tells them
 * apart by view id. unbind undoes this once: it nulls the target's fields and detaches the three
 * listeners, so those views no longer reach the activity through them.
 */
package com.galnelor.fnc.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ModifyPwdActivity_ViewBinding implements Unbinder {
    private ModifyPwdActivity target;

    /**
     * Each of these View fields keeps a view that was given a listener, so unbind can clear it
     * later.
     */
    private View view2131296367;

    private View view2131296389;

    private View view2131296581;

    /**
     * Views are looked up under the decor view, so the content layout must already be in place.
     */
    public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
        this.target = target;

        View view;
        // For views that are both fields and click targets, findRequiredView fetches the view and
        // castView checks its type. Each throws with the quoted description when the id is missing
        // or the type is wrong.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onViewClicked'");
        target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
        view2131296581 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current one is
        // handled, and the NBS calls bracket the forwarded click. The anonymous listener captures
        // target until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
        target.mEtVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'mEtVerify'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_send_message_verify_code, "field 'mBtnSendMessageVerifyCode' and method 'onViewClicked'");
        target.mBtnSendMessageVerifyCode = Utils.castView(view, R.id.btn_send_message_verify_code, "field 'mBtnSendMessageVerifyCode'", Button.class);
        view2131296389 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", ClearEditText.class);
        target.mEtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'mEtPasswordConfirm'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        ModifyPwdActivity target = this.target;
        // A second unbind call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIbtnLeft = null;
        target.mTvTitle = null;
        target.mTvPhoneNumber = null;
        target.mEtVerify = null;
        target.mBtnSendMessageVerifyCode = null;
        target.mEtPassword = null;
        target.mEtPasswordConfirm = null;
        target.mBtnConfirm = null;

        // Clearing each listener drops the view's reference to the anonymous listener, and through
        // it to the captured target.
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131296389.setOnClickListener(null);
        view2131296389 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
    }
}

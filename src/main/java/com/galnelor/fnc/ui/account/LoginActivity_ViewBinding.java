/*
 * Binds LoginActivity's title, phone field, password field and login button by view id, and
 * attaches click listeners to four views (login button, left image button, forgot-password text,
 * register button) that all forward to target.onClick. onClick gets the clicked view, so one
 * method handles all four. unbind reverses the binding once: it clears the target's fields and
 * removes each stored listener.
 */
package com.galnelor.fnc.ui.account;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.ClearEditText;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * Each of these View fields keeps a view that was given a listener, so unbind can detach it
     * later. A field is paired with its id only through the assignment in the constructor.
     */
    private View view2131296377;

    private View view2131296386;

    private View view2131297324;

    private View view2131296581;

    /**
     * Views are looked up under the window's decor view, so the activity's content layout must
     * already be set when this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw when an id is absent or the view has the
     * wrong type. The quoted description names the field or method in that error.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", ClearEditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        view2131296377 = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before the current one has
        // been handled. The NBS calls bracket the forwarded click for instrumentation. The
        // anonymous listener captures target, and unbind releases it by clearing the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        view2131296581 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
        view2131297324 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
        view2131296386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etPhone = null;
        target.etPwd = null;
        target.mBtnLogin = null;

        view2131296377.setOnClickListener(null);
        view2131296377 = null;
        view2131296581.setOnClickListener(null);
        view2131296581 = null;
        view2131297324.setOnClickListener(null);
        view2131297324 = null;
        view2131296386.setOnClickListener(null);
        view2131296386 = null;
    }
}

/*
 * Connects PatientQueueActivity to its layout. It looks up the tip text, tip image and title views
 * in a source view and stores them in the activity's fields. It also routes clicks on the tip
 * image and the back button to the activity's onClick(). unbind() reverses this once, clearing the
 * fields and listeners.
 */
package com.galnelor.fnc.ui.patient;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PatientQueueActivity_ViewBinding implements Unbinder {
    private PatientQueueActivity target;

    /**
     * Kept so unbind() can remove the click listeners set here.
     */
    private View view7f09019d;
    private View view7f090145;

    public PatientQueueActivity_ViewBinding(PatientQueueActivity target) {
        // Searches from the window's decor view, so binding must happen after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public PatientQueueActivity_ViewBinding(final PatientQueueActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
        // Required lookups: a missing id throws, naming the quoted field, instead of leaving the
        // field null.
        view = Utils.findRequiredView(source, R.id.iv_tip, "field 'mIvTip' and method 'onClick'");
        target.mIvTip = Utils.castView(view, R.id.iv_tip, "field 'mIvTip'", ImageView.class);
        view7f09019d = view;
        // A debouncing listener, so a quick second tap is dropped before reaching onClick().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        view7f090145 = view;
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
        PatientQueueActivity target = this.target;
        // A second unbind() throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTip = null;
        target.mIvTip = null;
        target.mTvTitle = null;

        view7f09019d.setOnClickListener(null);
        view7f09019d = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
    }
}

/*
 * Binds the close icon, record list, add link, confirm button and state layout of the record
 * selection dialog to the fields of an MrSelectDialogFragment, and routes all three clickable
 * views to its single onViewClicked handler, which tells them apart by view id. unbind clears the
 * fields and listeners and may run only once.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MrSelectDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a repeated call.
     */
    private MrSelectDialogFragment target;

    /**
     * The clickable views are kept so unbind can remove the listeners set on them.
     */
    private View mIvCloseView;
    private View mTvAddView;
    private View mBtnConfirmSelectView;

    public MrSelectDialogFragment_ViewBinding(final MrSelectDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found once as a plain View and then cast, so the field, the
        // listener and the reference for unbind share one lookup; a missing id or wrong type fails
        // with the quoted field description.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        mIvCloseView = view;
        // Debouncing drops rapid repeat taps before they reach onViewClicked, and the
        // instrumentation enter and exit calls wrap each handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mRvMrSelect = Utils.findRequiredViewAsType(source, R.id.rv_mr_select, "field 'mRvMrSelect'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onViewClicked'");
        target.mTvAdd = Utils.castView(view, R.id.tv_add, "field 'mTvAdd'", TextView.class);
        mTvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm_select, "field 'mBtnConfirmSelect' and method 'onViewClicked'");
        target.mBtnConfirmSelect = Utils.castView(view, R.id.btn_confirm_select, "field 'mBtnConfirmSelect'", Button.class);
        mBtnConfirmSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The state layout has no click handler, so a typed lookup is enough.
        target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    }

    @Override
    public void unbind() {
        MrSelectDialogFragment target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvClose = null;
        target.mRvMrSelect = null;
        target.mTvAdd = null;
        target.mBtnConfirmSelect = null;
        target.mSll = null;

        // Clearing the listeners stops the views from holding the anonymous listeners that capture
        // the fragment.
        mIvCloseView.setOnClickListener(null);
        mIvCloseView = null;
        mTvAddView.setOnClickListener(null);
        mTvAddView = null;
        mBtnConfirmSelectView.setOnClickListener(null);
        mBtnConfirmSelectView = null;
    }
}

/*
 * Connects DiscoveryFragment's annotated fields to views found under a given root view and routes
 * clicks on the two header buttons to its onClick. The constructor needs the inflated layout,
 * because each lookup is required and fails when its id is missing. unbind reverses the work by
 * nulling the fragment's view fields and detaching both listeners, and it may run only once.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/**
 * 病友圈动态vb
 *
 */
public class DiscoveryFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind. A null value marks the bindings as already released.
     */
    private DiscoveryFragment target;

    /**
     * Both button views are kept so that unbind can remove the listeners installed here.
     */
    private View ibtnLeftView;
    private View ibtnRightView;

    public DiscoveryFragment_ViewBinding(final DiscoveryFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // The description names the field and the method that depend on this view and appears in
        // the error when the view is missing.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'ibtnLeft' and method 'onClick'");
        target.ibtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'ibtnLeft'", ImageButton.class);
        ibtnLeftView = view;
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one. Each click passes through the instrumentation hooks before reaching the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
        target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
        ibtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.ivTitle = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'ivTitle'", ImageView.class);
        target.swipRefresh = Utils.findRequiredViewAsType(source, R.id.swip, "field 'swipRefresh'", SwipeRefreshLayout.class);
        target.lurv = Utils.findRequiredViewAsType(source, R.id.lurv, "field 'lurv'", LuRecyclerView.class);
        target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    }

    @Override
    public void unbind() {
        DiscoveryFragment target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ibtnLeft = null;
        target.ibtnRight = null;
        target.ivTitle = null;
        target.swipRefresh = null;
        target.lurv = null;
        target.mSll = null;

        ibtnLeftView.setOnClickListener(null);
        ibtnLeftView = null;
        ibtnRightView.setOnClickListener(null);
        ibtnRightView = null;
    }
}

/*
 * Binds the views of the message tab layout to the fields of a MessageTabFragment and wires its
 * login button to the fragment's onViewClicked; unbind reverses both. The constructor needs the
 * inflated layout, since every lookup is a required one, and unbind may run only once per
 * instance.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.galnelor.fnc.widget.ViewPagerSwipeRefreshLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MessageTabFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as cleared.
     */
    private MessageTabFragment target;

    /**
     * Kept so unbind can detach the click listener from the same view it was attached to.
     */
    private View mBtnGoLoginView;

    public MessageTabFragment_ViewBinding(final MessageTabFragment target, View source) {
        this.target = target;

        target.mIndicatorTitle = Utils.findRequiredViewAsType(source, R.id.indicator_title, "field 'mIndicatorTitle'", MagicIndicator.class);
        target.mVpMessage = Utils.findRequiredViewAsType(source, R.id.vp_message, "field 'mVpMessage'", ViewPager.class);
        target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swip, "field 'mSwipeRefreshLayout'", ViewPagerSwipeRefreshLayout.class);
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
        View view;
        // Looked up once as a plain View so the same reference serves the field cast, the listener
        // and the field kept for unbind; a missing id fails with the quoted description.
        view = Utils.findRequiredView(source, R.id.btn_go_login, "field 'mBtnGoLogin' and method 'onViewClicked'");
        target.mBtnGoLogin = Utils.castView(view, R.id.btn_go_login, "field 'mBtnGoLogin'", Button.class);
        mBtnGoLoginView = view;
        // The debouncing listener drops clicks that arrive in quick succession, and the
        // instrumentation enter and exit calls wrap the fragment's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onViewClicked(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mLlNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'mLlNoLogin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessageTabFragment target = this.target;
        // A second unbind fails here rather than touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicatorTitle = null;
        target.mVpMessage = null;
        target.mSll = null;
        target.mSwipeRefreshLayout = null;
        target.mTv = null;
        target.mBtnGoLogin = null;
        target.mLlNoLogin = null;

        // Removing the listener drops the anonymous listener, which captures the fragment, from
        // the view.
        mBtnGoLoginView.setOnClickListener(null);
        mBtnGoLoginView = null;
    }
}

/*
 * Base for dialogs shown as a bottom sheet. onCreate picks the bottom dialog style and caches the
 * host as a BaseActivity. onStart stretches the window to full width with a transparent
 * background. onCreateView sets up the dialog window, inflates getLayoutId, binds views and runs
 * initView, initData and initListener. Toasts, the loading dialog and navigation are passed on to
 * the host activity, and NBS tracing calls bracket the lifecycle methods using the concrete class
 * name and this base class name.
 */
package com.galnelor.fnc.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.galnelor.fnc.R;
import com.galnelor.fnc.util.EventBusUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：DialogFragment基类
 */

public abstract class BaseDialogFragment extends DialogFragment {

    public NBSTraceUnit _nbs_trace;

    public BaseActivity mContext;

    private View mRootView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        // The host must be a BaseActivity or this cast throws; showToast, the loading dialog
        // helpers and both launchActivity methods all go through this reference.
        mContext = getBaseActivity();
        // Set in onCreate, before the dialog is built, so the style applies to it.
        setStyle(STYLE_NORMAL, R.style.style_bottomDialog);
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.galnelor.fnc.base.BaseDialogFragment");
        super.onStart();
        // Applied on every start, after super.onStart has made the dialog; getDialog must be
        // non-null here, so the fragment has to be shown as a dialog.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.galnelor.fnc.base.BaseDialogFragment");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.galnelor.fnc.base.BaseDialogFragment",
                container);
        // The root view is inflated here and dropped in onDestroyView, so each new dialog gets a
        // fresh view with its own window setup, binding, EventBus registration and init hooks.
        if (mRootView == null) {
            // The title feature is requested before the view is inflated and attached, because
            // window features must be requested before content is added.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
            getDialog().setCanceledOnTouchOutside(true);
            getDialog().setCancelable(true);

            Window win = getDialog().getWindow();
            WindowManager.LayoutParams params = win.getAttributes();
            // BOTTOM gravity with full width keeps the sheet against the lower edge of the screen.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            win.setAttributes(params);

            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            // Registration belongs to the fragment, not the view: it is made when the view is
            // inflated and undone in onDestroy.
            if (isRegisterEventBus()) {
                EventBusUtils.register(this);
            }
            // initView receives the fragment's arguments, which are null when none were set.
            initView(getArguments());
            initData();
            initListener();
        }
        View rootView = mRootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.galnelor.fnc.base.BaseDialogFragment");
        return rootView;
    }

    protected abstract int getLayoutId();

    public abstract void initView(Bundle arguments);

    public abstract void initData();

    protected void initListener() {

    }

    protected boolean isRegisterEventBus() {    //默认不使用EventBus
        return false;
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }


    //接收Event事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    //接收Sticky事件
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    //接收Event事件
    protected void receiveEvent(BaseEvent event) {

    }

    //接收Sticky事件
    protected void receiveStickyEvent(BaseEvent stickyEvent) {

    }

    public void showToast(String msg) {
        mContext.toast(msg);
    }

    public void showLoadingDialog(String msg) {
        mContext.showLoadingDialog(msg);
    }

    public void hideLoadingDialog() {
        mContext.dismissLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mRootView = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same isRegisterEventBus check as onCreateView, so an override must keep
        // returning the same value for the unregister to match the register.
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
        }
    }

    public void launchActivity(Class className) {
        mContext.launchActivity(className);
    }

    public void launchActivity(Class className, Bundle bundle) {
        mContext.launchActivity(className, bundle);
    }

    @Override
    public void onPause() {
        // The pause is reported before super.onPause, together with whether the fragment is still
        // visible at that point.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.galnelor.fnc.base.BaseDialogFragment");
        super.onResume();
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.galnelor.fnc.base.BaseDialogFragment");
    }

}

/*
 * Base class for fragments that inflates and binds its layout once per instance, runs subclass
 * setup hooks, and defers data loading until the fragment is both prepared and visible to the
 * user. onCreateView and setUserVisibleHint share the mIsPrepare and mIsVisible flags through
 * onVisibleToUser, so onLazyLoad fires no matter which of the two happens first. Lifecycle
 * overrides log, feed tracing and analytics page timing, and can register with EventBus,
 * forwarding bus events to receiveEvent and receiveStickyEvent. The dialog, toast and navigation
 * helpers delegate to the host BaseActivity captured in onAttach.
 */
package com.galnelor.fnc.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.tendcloud.tenddata.TalkingDataSDK;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment {

    public NBSTraceUnit _nbs_trace;
    /**
     * Log tag built from the runtime subclass name, so a subclass named HomeFragment logs as
     * "TAGHomeFragment".
     */
    private final String TAG = "TAG"+getClass().getSimpleName();
    protected View mRootView;
    /**
     * Holds the last value passed to setUserVisibleHint and starts false, so onLazyLoad stays
     * blocked until a true hint arrives.
     */
    protected boolean mIsVisible = false;
    /**
     * Set once the view has been inflated, bound and initialised, and never cleared; it is the
     * other half of the lazy-load gate.
     */
    protected boolean mIsPrepare = false;
    /**
     * Tracks registration so that a second onCreateView on the same instance does not register
     * with EventBus twice.
     */
    private boolean mIsEventBusRegistered = false;
    /**
     * Host activity captured in onAttach; the delegating helpers below depend on it being set.
     */
    protected BaseActivity mActivity;

    /**
     * Called once per instance, after binding, with the fragment's arguments, which are null when
     * none were set.
     */
    protected abstract void initView(Bundle arguments);

    protected void initData() {

    }

    protected void initListener() {

    }

    /**
     * Layout resource inflated into mRootView on the first onCreateView only.
     */
    protected abstract int getLayoutId();

    /**
     * Subclasses return true so that onCreateView registers this instance with EventBus and
     * onDestroy unregisters it.
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        mActivity = getBaseActivity();
        LogUtils.d(TAG, "onAttach: ");
    }

    public BaseActivity getBaseActivity() {
        return  (BaseActivity) getActivity();
    }

    /**
     * Overridden without calling super, so outState receives nothing from this fragment; the lint
     * suppression covers the missing super call.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracingInFragment(getClass().getName());
        super.onCreate(savedInstanceState);
        LogUtils.d(TAG, "onCreate: ");
        NBSFragmentSession.fragmentOnCreateEnd(getClass().getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NBSFragmentSession.fragmentOnCreateViewBegin(getClass().getName(), "com.galnelor.fnc.base.BaseFragment", container);
        LogUtils.d(TAG, "onCreateView: " + (mRootView == null));
        // mRootView survives onDestroyView, so a recreated view returns the same inflated tree.
        // Binding and the init hooks then run once per instance, not once per view. EventBus
        // registration runs again only if onDestroy unregistered it.
        if (mRootView == null) {
            // attachToRoot is false because the framework adds the returned view to container
            // itself.
            mRootView = inflater.inflate(getLayoutId(), container, false);
            ButterKnife.bind(this, mRootView);
            // 初始化准备完成的标志位
            mIsPrepare = true;
            initView(getArguments());
            initData();
            initListener();
            // Handles a setUserVisibleHint(true) that arrived before the view existed: the flag
            // was stored then, and the lazy load runs here once preparation is done.
            onVisibleToUser();
        }
        if (isRegisterEventBus() && !mIsEventBusRegistered) {
            EventBusUtils.register(this);
            mIsEventBusRegistered = true;
        }
        View rootView = mRootView;
        NBSFragmentSession.fragmentOnCreateViewEnd(getClass().getName(), "com.galnelor.fnc.base.BaseFragment");
        return rootView;
    }

    @Override
    public void onStart() {
        NBSFragmentSession.getInstance()
                .fragmentSessionStarted(getClass().getName(), "com.galnelor.fnc.base.BaseFragment");
        super.onStart();
        LogUtils.d(TAG, "onStart: ");
        NBSFragmentSession.fragmentStartEnd(getClass().getName(), "com.galnelor.fnc.base.BaseFragment");
    }

    @Override
    public void onResume() {
        NBSFragmentSession.fragmentSessionResumeBegin(getClass().getName(), "com.galnelor.fnc.base.BaseFragment");
        super.onResume();
        LogUtils.d(TAG,"onResume: ");
        // Analytics page timing starts here and is closed in onPause, with the canonical class
        // name as the key.
        TalkingDataSDK.onPageBegin(mActivity, getClass().getCanonicalName());
        NBSFragmentSession.fragmentSessionResumeEnd(getClass().getName(), "com.galnelor.fnc.base.BaseFragment");
    }

    @Override
    public void onPause() {
        // isVisible() is the framework's own visibility check and is separate from mIsVisible.
        NBSFragmentSession.getInstance().fragmentSessionPause(getClass().getName(), isVisible());
        super.onPause();
        LogUtils.d(TAG, "onPause: ");
        TalkingDataSDK.onPageEnd(mActivity, getClass().getCanonicalName());
        ToastUtils.cancelToast();
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.d(TAG, "onStop: ");
    }

    @Override
    public void onDestroyView() {
        LogUtils.d(TAG, "onDestroyView: ");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d(TAG, "onDestroy: ");
        // Unregisters in onDestroy, not onDestroyView, matching the registration in onCreateView.
        if (isRegisterEventBus()) {
            EventBusUtils.unregister(this);
            mIsEventBusRegistered = false;
        }
        ToastUtils.cancelToast();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.d(TAG, "onDetach: ");
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stored even when false, so a later onCreateView does not start a lazy load for a hidden
        // page.
        mIsVisible = isVisibleToUser;
        if (mIsVisible) {
            // Each true hint runs the gate again, so onLazyLoad can fire every time the page
            // becomes visible, not just once.
            onVisibleToUser();
        }
    }

    /**
     * If the hint comes before inflation, this is skipped at that moment and runs later from
     * onCreateView; if inflation comes first, it runs when the hint arrives.
     */
    protected void onVisibleToUser() {
        if (mIsPrepare && mIsVisible) {
            onLazyLoad();
        }
    }

    protected void onLazyLoad() {

    }

    /**
     * Receives each posted BaseEvent on the main thread and forwards any non-null event to
     * receiveEvent.
     */
    @Subscribe(threadMode =ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveEvent(event);
        }
    }

    /**
     * Sticky variant: when this instance registers, EventBus also delivers the most recent sticky
     * BaseEvent that was already posted.
     */
    @Subscribe(threadMode =ThreadMode.MAIN, sticky = true)
    public void onStickyEventBusCome(BaseEvent event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    protected void receiveEvent(BaseEvent event) {

    }

    protected void receiveStickyEvent(BaseEvent event) {

    }

    public void showLoadingDialog(String message) {
        // Guarded here so that a call made before onAttach, or after the host is gone, does
        // nothing.
        if (mActivity != null){
            mActivity.showLoadingDialog(message);
        }
    }

    public void dismissLoadingDialog() {
        mActivity.dismissLoadingDialog();
    }

    /**
     * ui提示
     *
     * @param msg
     */
    public void toast(String msg) {
        mActivity.toast(msg);
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void launchActivity(Class clz) {
        mActivity.launchActivity(clz);
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void launchCheckLoginActivity(Class clz) {
        mActivity.launchCheckLoginActivity(clz);
    }

    /**
     * @param clz    所跳转的目的Activity类
     * @param bundle 携带的参数
     */
    public void launchActivity(Class clz, Bundle bundle) {
        mActivity.launchActivity(clz, bundle);
    }

    /**
     * @param clz    所跳转的目的Activity类
     */
    public void launchCheckPersonDataActivity(Class clz) {
        // Three-way gate: a logged-out user goes to VerifyCodeLoginActivity, a logged-in user
        // without personal data goes to PersonInfoActivity, and only a user with both reaches clz.
        if (!AccountManager.getInstance().isLogin(mActivity)) {
            launchActivity(VerifyCodeLoginActivity.class);
        }else  if (!AccountManager.getInstance().isSetPersonData(mActivity)) {
            PersonInfoActivity.start(mActivity, 1);
        }else {
            launchActivity(clz);
        }
    }
}

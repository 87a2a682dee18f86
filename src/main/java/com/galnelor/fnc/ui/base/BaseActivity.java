package com.galnelor.fnc.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.event.LoginStatusEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the older screens: the main version's BaseActivity under the older names. An older screen sets its
 * layout after super.onCreate, so the main base's onCreate (layout, binding, initView, initData, bindEvent)
 * runs from that setContentView.
 */
public abstract class BaseActivity<P> extends com.galnelor.fnc.base.BaseActivity implements View.OnClickListener {

    protected Context mContext;
    protected P presenter;
    private Bundle savedState;
    private int layoutId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        savedState = savedInstanceState;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (layoutId == 0) {
            layoutId = layoutResID;
            super.onCreate(savedState);
        } else {
            super.setContentView(layoutResID);
        }
    }

    /**
     * The main version's login screens, which the older screens now start, tell of a login or logout on 65281
     * with a LoginStatusEvent; the older screens hear it on 65286 with a LoginStatus.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(BaseEvent event) {
        if (event != null && event.getData() instanceof LoginStatusEvent) {
            event = new BaseEvent<>(65286, new LoginStatus(((LoginStatusEvent) event.getData()).getStatus()));
        }
        super.onEventBusCome(event);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void initListener() {
        bindEvent();
    }

    public void bindEvent() {
    }

    /** The older screens' presenters each make their own ApiWrapper, so there is nothing to set up here. */
    public void initApi() {
    }

    public void createPresenter(P presenter) {
        this.presenter = presenter;
    }

    public void showLoadingDialog() {
        showLoadingDialog(null);
    }

    public void hideLoadingDialog() {
        dismissLoadingDialog();
    }

    public void showProgressDialog(String msg) {
        showLoadingDialog(msg);
    }

    public void dismissProgressDialog() {
        dismissLoadingDialog();
    }

    public void showToast(String msg) {
        toast(msg);
    }

    public void skipActivity(Class cls) {
        launchActivity(cls);
    }

    public void skipActivity(Class cls, Bundle bundle) {
        launchActivity(cls, bundle);
    }
}

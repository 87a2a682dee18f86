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
 * Base of the older fragments: the main version's BaseFragment under the older names.
 */
public abstract class BaseFragment<P> extends com.galnelor.fnc.base.BaseFragment implements View.OnClickListener {

    protected Context mContext;
    protected P presenter;

    public abstract int onSetLayoutId();

    public abstract void initView();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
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
    protected int getLayoutId() {
        return onSetLayoutId();
    }

    @Override
    protected void initView(Bundle arguments) {
        initView();
    }

    @Override
    protected void initListener() {
        bindEvent();
    }

    public void bindEvent() {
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

    public void hideSoftKeyboard() {
        mActivity.hideSoftKeyboard();
    }
}

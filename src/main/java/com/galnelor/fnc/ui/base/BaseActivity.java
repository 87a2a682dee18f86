package com.galnelor.fnc.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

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

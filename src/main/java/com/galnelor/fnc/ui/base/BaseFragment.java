package com.galnelor.fnc.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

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

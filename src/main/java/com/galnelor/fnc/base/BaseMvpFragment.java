package com.galnelor.fnc.base;

import android.os.Bundle;

/**
 * Fragment with a presenter, made in onCreate (before the view hooks) and detached on destroy.
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment implements BaseView {

    protected P mPresenter;

    public abstract P initPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void showNetWorkErrorPage() {
    }

    @Override
    public void showSucessPage() {
    }

    @Override
    public void showEmptyPage() {
    }

    @Override
    public void showErrorPage() {
    }

    @Override
    public void showLoadingPage() {
    }
}

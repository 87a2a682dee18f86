package com.galnelor.fnc.base;

/**
 * Activity with a presenter: initPresenter runs before initView, the presenter is detached on
 * destroy. Progress goes to the loading dialog; the page-state hooks are for subclasses.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {

    protected P mPresenter;

    public abstract P initPresenter();

    @Override
    public void initBasePresenter() {
        mPresenter = initPresenter();
    }

    @Override
    protected void onDestroy() {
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

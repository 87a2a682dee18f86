/*
 * View contract for progress dialogs, toasts, and switching between loading, success, empty, error
 * and network-error pages.
 */
package com.galnelor.fnc.base;

public interface BaseView {

    void showProgress(String msg);

    void dismissProgress();

    void toast(String msg);

    void showNetWorkErrorPage();
    void showSucessPage();
    void showEmptyPage();
    void showErrorPage();
    void showLoadingPage();
}

/*
 * Presenter contract for starting work, detaching, and collecting RxJava disposables for disposal.
 */
package com.galnelor.fnc.base;

import io.reactivex.disposables.Disposable;

public interface BasePresenter {

    void start();
    void detach();
    void addDisposable(Disposable d);
    void unDisposable();
}

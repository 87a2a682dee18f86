package com.galnelor.fnc.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the view and the requests it started; detach drops the view and disposes the requests.
 */
public class BasePresenterImpl<V> implements BasePresenter {

    protected V view;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public BasePresenterImpl(V view) {
        this.view = view;
    }

    @Override
    public void start() {
    }

    @Override
    public void detach() {
        view = null;
        unDisposable();
    }

    @Override
    public void addDisposable(Disposable d) {
        mDisposables.add(d);
    }

    @Override
    public void unDisposable() {
        mDisposables.clear();
    }
}

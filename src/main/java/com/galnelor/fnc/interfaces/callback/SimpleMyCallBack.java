/*
 * Makes onCompleted and onError no-ops, so subclasses need implement only onNext.
 */
package com.galnelor.fnc.interfaces.callback;

import com.galnelor.fnc.entity.response.HttpExceptionEntity;

public abstract class SimpleMyCallBack<T> implements MyCallBack<T> {
    public void onCompleted() {
    }

    public void onError(HttpExceptionEntity e) {

    }
}

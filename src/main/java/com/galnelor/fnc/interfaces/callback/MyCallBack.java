/*
 * Receives a typed result through onNext, a completion signal, or an HttpExceptionEntity error.
 */
package com.galnelor.fnc.interfaces.callback;

import com.galnelor.fnc.entity.response.HttpExceptionEntity;

public interface MyCallBack<T> {
    void onNext(T t);
    void onCompleted();
    void onError(HttpExceptionEntity e);

}

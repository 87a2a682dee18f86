package com.galnelor.fnc.base;

/**
 * EventBus event: a code telling what happened and optional data.
 */
public class BaseEvent<T> {

    private final int code;
    private T data;

    public BaseEvent(int code) {
        this.code = code;
    }

    public BaseEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}

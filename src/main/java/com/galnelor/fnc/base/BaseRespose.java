package com.galnelor.fnc.base;

/**
 * Envelope of every backend answer: {"code": 200, "msg": "...", "data": {...}}.
 */
public class BaseRespose<T> {

    /** Code of a successful answer. */
    public static final int SUCCESS = 200;
    /** Code of an expired or invalid token. */
    public static final int TOKEN_EXPIRED = 401;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }
}

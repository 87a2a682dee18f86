/*
 * Holds one BaseApiImpl built with the base URL from MyApplication, read once when the class
 * initializes, and hands out ApiService instances created from its Retrofit on each getInstance
 * call.
 */
package com.galnelor.fnc.api;

import com.galnelor.fnc.base.retrofit.BaseApiImpl;
import com.galnelor.fnc.common.MyApplication;

public class Api extends BaseApiImpl {
    private static Api api = new Api(MyApplication.getBaseUrl());

    public Api(String baseUrl) {
        super(baseUrl);
    }

    public static ApiService getInstance() {
        return api.getRetrofit().create(ApiService.class);
    }

}

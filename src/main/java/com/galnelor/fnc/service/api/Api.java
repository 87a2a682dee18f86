package com.galnelor.fnc.service.api;

import com.galnelor.fnc.base.retrofit.BaseApiImpl;
import com.galnelor.fnc.fusion.FusionCode;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The older API at FusionCode.SERVER_INTERFACE_URL: the main version's Retrofit set-up (Gson, the
 * signed-in user's token in the "token" header) with RxJava 1 calls added for service/api/ApiService.
 */
public class Api {
    private static final Retrofit retrofit = new BaseApiImpl(FusionCode.SERVER_INTERFACE_URL).getRetrofit().newBuilder()
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build();

    public static ApiService getService() {
        return retrofit.create(ApiService.class);
    }
}

package com.galnelor.fnc.service.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A request body of JSON text that is already serialized.
 */
public class PostJsonWrapper {

    public static RequestBody request(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}

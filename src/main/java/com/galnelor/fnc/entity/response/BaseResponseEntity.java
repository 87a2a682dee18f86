package com.galnelor.fnc.entity.response;

import java.io.Serializable;

/**
 * The older API's flat envelope. resultId 200 is success and 401 a token error (signed out or
 * expired); any other value is a refusal. resultType carries the message.
 */
public class BaseResponseEntity implements Serializable {

    private int resultId;
    private String resultType;

    public int getResultId() {
        return resultId;
    }

    public String getResultType() {
        return resultType;
    }

    public boolean isSuccess() {
        return resultId == 200;
    }

    public boolean isTokenError() {
        return resultId == 401;
    }
}

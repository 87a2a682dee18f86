package com.galnelor.fnc.entity.response;

/**
 * A new token for the signed-in user (changeToken).
 */
public class RefreshTokenRespEntity extends BaseResponseEntity {

    private String token;

    public String getToken() {
        return token;
    }
}

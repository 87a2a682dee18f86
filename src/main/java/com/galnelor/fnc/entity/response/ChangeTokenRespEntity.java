/*
 * Holds a single token string, read through its getter.
 */
package com.galnelor.fnc.entity.response;

public class ChangeTokenRespEntity {
    private String token;

    public String getToken() {
        return token;
    }
}

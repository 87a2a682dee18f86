/*
 * Wraps one Doctor object under the userInfo property; it is null until setUserInfo is called.
 */
package com.galnelor.fnc.entity.response;

public class DocRespEntity {
    private Doctor userInfo;

    public Doctor getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(Doctor userInfo) {
        this.userInfo = userInfo;
    }
}

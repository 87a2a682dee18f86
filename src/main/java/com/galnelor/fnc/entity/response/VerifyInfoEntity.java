/*
 * Response entity that adds a single VerifyInfo object to BaseResponseEntity's fields.
 */
package com.galnelor.fnc.entity.response;

public class VerifyInfoEntity extends BaseResponseEntity {

    private VerifyInfo verifyInfo;

    public VerifyInfo getVerifyInfo() {
        return verifyInfo;
    }

    public void setVerifyInfo(VerifyInfo verifyInfo) {
        this.verifyInfo = verifyInfo;
    }
}

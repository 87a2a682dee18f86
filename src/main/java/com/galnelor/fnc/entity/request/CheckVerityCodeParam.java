package com.galnelor.fnc.entity.request;

/**
 * Checks a verification code sent to a phone (checkVerifyCode).
 */
public class CheckVerityCodeParam {
    private String phoneNo;
    private String verifyCode;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

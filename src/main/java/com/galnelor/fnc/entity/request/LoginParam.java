package com.galnelor.fnc.entity.request;

/**
 * Logs in with a phone and the verification code sent to it (authCodeLogin).
 */
public class LoginParam {
    private String phoneNo;
    private String verifyCode;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

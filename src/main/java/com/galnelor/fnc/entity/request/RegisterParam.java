/*
 * Carries a sign-up request: phone number, password, verification code and referrer, set through
 * setters and readable only through its private fields.
 */
package com.galnelor.fnc.entity.request;

public class RegisterParam {
    private String passwd;
    private String phoneNo;
    private String referrer;
    private String verifyCode;

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

package com.galnelor.fnc.entity.request;

public class LoginReqParam {
    private String phoneNo;
    private String verifyCode;
    private String passwd;

    public LoginReqParam() {
    }

    public LoginReqParam(String phoneNo, String passwd) {
        this.phoneNo = phoneNo;
        this.passwd = passwd;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}

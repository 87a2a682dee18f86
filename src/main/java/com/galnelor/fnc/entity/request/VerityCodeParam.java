package com.galnelor.fnc.entity.request;

/**
 * Asks for a verification code (verifyCode): the phone and what the code is for, e.g. "NewPasswd".
 */
public class VerityCodeParam {
    private String phoneNo;
    private String opCode;

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }
}

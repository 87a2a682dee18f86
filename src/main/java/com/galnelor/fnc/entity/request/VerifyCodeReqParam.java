/*
 * Builds a verification code request from a phone number, an op code and a type, all fixed at
 * construction and changeable later through setters. Two groups of String constants, each under a
 * source-only annotation, list the expected type and op code values for lint checks.
 */
package com.galnelor.fnc.entity.request;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VerifyCodeReqParam {

    public static final String VERIFY_CODE_TYPE_SMS = "Sms";
    public static final String VERIFY_CODE_TYPE_VOICE = "Voice";

    /**
     * Lint flags a String marked VerifyCodeType that is not "Sms" or "Voice"; with SOURCE
     * retention, no check remains at run time.
     */
    @StringDef({
            VERIFY_CODE_TYPE_SMS,
            VERIFY_CODE_TYPE_VOICE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyCodeType {
    }

    public static final String OPCODE_REGISTER = "Register";
    public static final String OPCODE_LOGIN = "Login";
    public static final String OPCODE_BIND = "Bind";
    public static final String OPCODE_FORGET_PSW = "Forget";
    public static final String OPCODE_RESET_PSW = "ResetPasswd";

    @StringDef({
            OPCODE_REGISTER,
            OPCODE_LOGIN,
            OPCODE_BIND,
            OPCODE_FORGET_PSW,
            OPCODE_RESET_PSW
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface VerifyCodeOpCode {
    }

    private String phoneNo;
    //请求验证码的指定的操作码,如果业务操作码为，请传空字符串
    private String opCode;
    //请求验证码类型，见枚举值
    private String bizType;

    /**
     * The parameters carry neither annotation, so any String is accepted, including the empty op
     * code the field note allows. Arguments go in the order phone, opCode, then bizType.
     */
    public VerifyCodeReqParam(String phoneNo, String opCode, String bizType) {
        this.phoneNo = phoneNo;
        this.opCode = opCode;
        this.bizType = bizType;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getOpCode() {
        return opCode;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }
}

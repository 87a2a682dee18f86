/*
 * Holds a registration status reply: a Register record plus an isExitException indicator kept as a
 * String, so an unset value reads null rather than false.
 */
package com.galnelor.fnc.entity.response;

public class RegisterStatusRespEntity {
    private String isExitException;
    private Register registerInfo;

    public String getIsExitException() {
        return isExitException;
    }

    public void setIsExitException(String isExitException) {
        this.isExitException = isExitException;
    }

    public Register getRegisterInfo() {
        return registerInfo;
    }

    public void setRegisterInfo(Register registerInfo) {
        this.registerInfo = registerInfo;
    }
}

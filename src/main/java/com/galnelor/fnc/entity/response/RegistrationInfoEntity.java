/*
 * Wraps a single RegistrationInfo under the registerInfo property; it stays null until the setter
 * stores one.
 */
package com.galnelor.fnc.entity.response;

public class RegistrationInfoEntity {
    private RegistrationInfo registerInfo;

    public RegistrationInfo getRegisterInfo() {
        return registerInfo;
    }

    public void setRegisterInfo(RegistrationInfo registerInfo) {
        this.registerInfo = registerInfo;
    }
}

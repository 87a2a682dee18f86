/*
 * Reports whether a third-party account is bound, as a Y/N string, along with the patient record.
 */
package com.galnelor.fnc.entity.response;

public class GetThirdPartyIsBindRespEntity {


    /**
     * isBind : Y
     * patientInfo : {} //如果绑定，就返回用户信息
     */

    private String isBind;
    /**
     * Stays null until set, so callers should check isBind before reading it.
     */
    private Patient patientInfo;

    public String getIsBind() {
        return isBind;
    }

    public void setIsBind(String isBind) {
        this.isBind = isBind;
    }

    public Patient getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(Patient patientInfo) {
        this.patientInfo = patientInfo;
    }
}

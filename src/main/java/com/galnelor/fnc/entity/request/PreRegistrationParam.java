/*
 * Two-field request holder with plain accessors. schFlow has to come from an earlier schedule
 * query result, because nothing in this class looks it up or checks it.
 */
package com.galnelor.fnc.entity.request;

public class PreRegistrationParam {

    /**
     * 就诊人ID
     */
    private String patientFlow;
    /**
     * 号源ID（通过查询医生排班接口返回）
     */
    private String schFlow;

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getSchFlow() {
        return schFlow;
    }

    public void setSchFlow(String schFlow) {
        this.schFlow = schFlow;
    }
}

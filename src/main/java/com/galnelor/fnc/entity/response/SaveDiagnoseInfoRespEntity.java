/*
 * Returns the result of saving diagnosis information: a schedule flow identifier as text plus the
 * Doctor record, both null until set.
 */
package com.galnelor.fnc.entity.response;

public class SaveDiagnoseInfoRespEntity {
    private String schFlow;
    private Doctor doctorInfo;

    public String getSchFlow() {
        return schFlow;
    }

    public void setSchFlow(String schFlow) {
        this.schFlow = schFlow;
    }

    public Doctor getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(Doctor doctorInfo) {
        this.doctorInfo = doctorInfo;
    }
}

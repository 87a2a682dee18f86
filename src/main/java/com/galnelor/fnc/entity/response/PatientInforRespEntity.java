/*
 * Wraps a single Patient object, which stays null until setPatientInfo is called.
 */
package com.galnelor.fnc.entity.response;

public class PatientInforRespEntity {
    private Patient patientInfo;

    public Patient getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(Patient patientInfo) {
        this.patientInfo = patientInfo;
    }

}

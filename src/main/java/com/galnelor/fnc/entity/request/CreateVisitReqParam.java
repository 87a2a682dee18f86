/*
 * Holds doctorFlow, mrFlow, patientFlow and patientLinkFlow for creating a visit. With no declared
 * constructor it starts with every field null and is filled by the setters.
 */
package com.galnelor.fnc.entity.request;

public class CreateVisitReqParam {
    /**
     * Fields have package access, so other classes in com.galnelor.fnc.entity.request can read or
     * write them without the accessors.
     */
    String doctorFlow;
    String mrFlow;
    String patientFlow;
    String patientLinkFlow;

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getMrFlow() {
        return mrFlow;
    }

    public void setMrFlow(String mrFlow) {
        this.mrFlow = mrFlow;
    }
}

/*
 * Holds patientFlow, typeId and userFlow for a FavDoc request.
 */
package com.galnelor.fnc.entity.request;

public class FavDocReqParam {
    private String patientFlow;
    private String typeId;
    private String userFlow;

    /**
     * Sole constructor; all three strings go in at creation in patient, type, user order, and the
     * setters can change them afterwards.
     */
    public FavDocReqParam(String patientFlow, String typeId, String userFlow) {
        this.patientFlow = patientFlow;
        this.typeId = typeId;
        this.userFlow = userFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getUserFlow() {
        return userFlow;
    }

    public void setUserFlow(String userFlow) {
        this.userFlow = userFlow;
    }
}

/*
 * Carries a patientFlow and a registerFlow for an order commit request, both plain Strings set and
 * read through accessors with no checks.
 */
package com.galnelor.fnc.entity.request;

public class OrderCommitParam {

    private String patientFlow;
    private String registerFlow;

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }
}

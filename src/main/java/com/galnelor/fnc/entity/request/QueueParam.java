/*
 * Holds the same two fields as OrderCommitParam, patientFlow and registerFlow, in a separate class
 * with plain accessors and no checks.
 */
package com.galnelor.fnc.entity.request;

public class QueueParam {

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

/*
 * Holds patientFlow and orderFlow for a confirm-harvest request. It has the same two fields as
 * CancelOrderParam and is built either empty or with both values.
 */
package com.galnelor.fnc.entity.request;

public class ConfirmHarvestParam {

    private String patientFlow;
    private String orderFlow;

    public ConfirmHarvestParam() {
    }

    public ConfirmHarvestParam(String patientFlow, String orderFlow) {
        this.patientFlow = patientFlow;
        this.orderFlow = orderFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getOrderFlow() {
        return orderFlow;
    }

    public void setOrderFlow(String orderFlow) {
        this.orderFlow = orderFlow;
    }
}

/*
 * Bundles patientFlow and orderFlow for cancelling an order, built either empty or with both
 * values. The fields are declared below the constructors, which has no effect on behaviour.
 */
package com.galnelor.fnc.entity.request;

public class CancelOrderParam  {
    /**
     * Leaves both fields null until the setters are called.
     */
    public CancelOrderParam() {

    }

    public CancelOrderParam(String patientFlow, String orderFlow) {

        this.patientFlow = patientFlow;
        this.orderFlow = orderFlow;
    }


    private String patientFlow;
    private String orderFlow;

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

/*
 * Sends a patientFlow plus the array of cartFlow values to delete.
 */
package com.galnelor.fnc.entity.request;

public class DeleteCartParam {

    /**
     * Sole constructor; it keeps the caller's array reference, so later edits to that array remain
     * visible here.
     */
    public DeleteCartParam(String patientFlow, Object[] objects) {

        this.patientFlow = patientFlow;
        this.cartFlows = objects;
    }

    private String patientFlow;
    private Object[] cartFlows;


    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public Object[] getCartFlows() {
        return cartFlows;
    }

    public void setCartFlows(Object[] cartFlows) {
        this.cartFlows = cartFlows;
    }
}

/*
 * Sends a patientFlow together with an array of cartFlow values.
 */
package com.galnelor.fnc.entity.request;

public class CartRecipeParam {
    private String patientFlow;
    private Object[] cartFlows;

    public CartRecipeParam(){}
    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getCartFlows.
     */
    public CartRecipeParam(String patientFlow, Object[] objects) {
        this.patientFlow = patientFlow;
        this.cartFlows = objects;
    }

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

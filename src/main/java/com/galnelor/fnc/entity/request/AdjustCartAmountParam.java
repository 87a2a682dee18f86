/*
 * Carries the patientFlow, cartFlow and new totalAmount for changing a cart entry's quantity,
 * filled by the constructor or the setters.
 */
package com.galnelor.fnc.entity.request;

public class AdjustCartAmountParam {
    private String patientFlow;
    private String cartFlow;
    /**
     * Primitive int, unlike the Integer in AddShopCartParams, so an amount that was never set
     * reads as 0 rather than null.
     */
    private int totalAmount;

    public AdjustCartAmountParam() {

    }

    public AdjustCartAmountParam(String patientFlow, String cartFlow, int totalAmount) {
        this.patientFlow = patientFlow;
        this.cartFlow = cartFlow;
        this.totalAmount = totalAmount;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getCartFlow() {
        return cartFlow;
    }

    public void setCartFlow(String cartFlow) {
        this.cartFlow = cartFlow;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }
}

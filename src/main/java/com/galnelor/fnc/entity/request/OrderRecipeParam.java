/*
 * Request holder pairing a patientFlow and an itemFlow with an amount. It can be built empty and
 * filled through setters, or built in one step with the three-argument constructor.
 */
package com.galnelor.fnc.entity.request;

public class OrderRecipeParam {

    private String patientFlow;
    private String itemFlow;
    /**
     * Boxed Integer, so it stays null when unset; the class does not reject zero or negative
     * amounts.
     */
    private Integer totalAmount;

    public OrderRecipeParam() {
    }

    public OrderRecipeParam(String patientFlow, String itemFlow, Integer totalAmount) {
        this.patientFlow = patientFlow;
        this.itemFlow = itemFlow;
        this.totalAmount = totalAmount;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getItemFlow() {
        return itemFlow;
    }

    public void setItemFlow(String itemFlow) {
        this.itemFlow = itemFlow;
    }

    public Integer getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Integer totalAmount) {
        this.totalAmount = totalAmount;
    }
}

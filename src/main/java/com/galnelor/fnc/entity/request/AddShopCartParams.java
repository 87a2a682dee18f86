/*
 * Holds the patientFlow, itemFlow and quantity for adding an item to a shop cart. Values come in
 * through the three-argument constructor or the setters and are read back unchanged.
 */
package com.galnelor.fnc.entity.request;

public class AddShopCartParams {
    private String patientFlow;
    private String itemFlow;
    /**
     * Boxed Integer, so it stays null when the no-argument constructor is used and no setter call
     * follows.
     */
    private Integer totalAmount;



    public AddShopCartParams() {

    }

    public AddShopCartParams(String patientFlow, String itemFlow, Integer totalAmount) {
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

/*
 * Request body for adding one prescription item to the cart. It carries the patient flow, the item
 * flow and a quantity, which the constructor sets together; the setters can replace them.
 */
package com.galnelor.fnc.entity.request;

/**
 * 按处方添加药到购物车参数
 */
public class MedForRecipeParam {

    /**
     * patientFlow : 患者流水号
     * itemFlow : 处方明细ID
     * totalAmount : 总数量
     */

    private String patientFlow;
    private String itemFlow;
    /**
     * A boxed Integer, so it may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer totalAmount;

    /**
     * Stores the arguments as given, with no check on the quantity's range or on nulls.
     */
    public MedForRecipeParam(String patientFlow, String itemFlow, Integer totalAmount) {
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

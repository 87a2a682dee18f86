/*
 * Request body holding a patient flow and an array of cart flows. Both are set together in the
 * constructor and can be replaced through the setters.
 */
package com.galnelor.fnc.entity.request;

/**
 * 按处方添加到购物车参数
 */
public class CartForRecipeParam {

    /**
     * patientFlow : 患者流水号(string) 强制
     * cartFlows : string数组，若为空，则表示添加的是整诊的处方
     */

    private String patientFlow;
    /**
     * Typed as Object[], so nothing here checks that the elements are strings.
     */
    private Object[] cartFlows;

    public CartForRecipeParam(String patientFlow, Object[] cartFlows) {
        this.patientFlow = patientFlow;
        this.cartFlows = cartFlows;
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

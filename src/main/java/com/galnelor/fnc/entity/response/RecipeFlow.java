/*
 * Holds a single payment status id as text, with a plain getter and setter.
 */
package com.galnelor.fnc.entity.response;

public class RecipeFlow {
    private  String payStatusId ;

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }
}

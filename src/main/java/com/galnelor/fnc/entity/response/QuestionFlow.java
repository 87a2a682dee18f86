/*
 * Holds only a payment status string and is nested inside QuestionPayFinishEntity; it has no
 * behaviour.
 */
package com.galnelor.fnc.entity.response;

public class QuestionFlow{


    /**
     * payStatusId : 支付状态标志（1=已支付，其他未支付）
     */

    private String payStatusId;

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }
}

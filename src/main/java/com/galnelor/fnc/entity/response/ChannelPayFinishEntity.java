/*
 * Wraps a nested pay-status bean whose only field is a payStatusId string. Both the bean and its
 * id start null, so callers must check getPayStatus() before reading the id.
 */
package com.galnelor.fnc.entity.response;

public class ChannelPayFinishEntity extends BaseResponseEntity {

    private PayStatusBean payStatus;

    public PayStatusBean getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(PayStatusBean payStatus) {
        this.payStatus = payStatus;
    }

    public static class PayStatusBean {
        private String payStatusId;

        public String getPayStatusId() {
            return payStatusId;
        }

        public void setPayStatusId(String payStatusId) {
            this.payStatusId = payStatusId;
        }
    }
}

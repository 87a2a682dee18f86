/*
 * Holds four strings from a pay-finish result: a pay status and its id, an unpaid-advice flag and
 * a register flow. Each has a plain getter and setter.
 */
package com.galnelor.fnc.entity.response;

@SuppressWarnings("ALL")
public class ChannelPayFinishRespEntity {

    private String payStatus;
    private String payStatusId;
    /**
     * Held as a string rather than a boolean, so callers must compare it as text, and null means
     * it was never set.
     */
    private String hasNoPayAdvice;
    private String registerFlow;


    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }

    public String getHasNoPayAdvice() {
        return hasNoPayAdvice;
    }

    public void setHasNoPayAdvice(String hasNoPayAdvice) {
        this.hasNoPayAdvice = hasNoPayAdvice;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }
}

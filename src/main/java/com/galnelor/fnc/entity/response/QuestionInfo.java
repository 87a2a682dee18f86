/*
 * Holds the payment state of one question as strings: pay status code, amount due, a need-to-pay
 * flag, a time limit and a tip text. The pay status is read by comparing it with the PAY_STATUS_
 * constants.
 */
package com.galnelor.fnc.entity.response;

public class QuestionInfo {
    //Failed   // 交易失败   UnPay     // 待支付     Payed     // 交易成功
    public static final String PAY_STATUS_FAILED = "Failed";
    /**
     * These are the same string values as Question's PAY_STATUS_ constants, so a code from one
     * class can be matched with the other class's constants.
     */
    public static final String PAY_STATUS_UNPAY = "UnPay";
    public static final String PAY_STATUS_PAYED = "Payed";

    private String questionFlow;// 问诊id  表示某一次提问
    private String payStatusId;// 	支付状态编码	string
    /**
     * The amount is text, so it must be parsed before any arithmetic.
     */
    private String payPrice;//    应付金额
    /**
     * A Yes/No string; a null value is neither, so test it with "Yes".equals(needPay).
     */
    private String needPay;    //是否需要付款（Yes是No否）

    private String questionLimitTime;
    private String payTip;

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getQuestionLimitTime() {
        return questionLimitTime;
    }

    public void setQuestionLimitTime(String questionLimitTime) {
        this.questionLimitTime = questionLimitTime;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public @interface PayStatus {
        //待支付；已支付
    }
}

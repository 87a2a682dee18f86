/*
 * Holds the result for a paid question: its flow number, its price and its payment status.
 */
package com.galnelor.fnc.entity.response;

public class QuestionEntity extends BaseResponseEntity {


    /**
     * questionFlow : 问题流水号
     * price : 价格
     * payStatusId : 支付状态标志（1=已支付，其他未支付）
     */

    private String questionFlow;
    /**
     * price is a nullable Double, and payStatusId is a String, so status checks compare text
     * rather than numbers.
     */
    private Double price;
    private String payStatusId;

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }
}

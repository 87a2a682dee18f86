/*
 * Holds one visit's detail as a response object: a Question, a VisitAdvice and four String fields,
 * each with a getter and setter that read or replace the field directly. The setters do no checks
 * or copying. Every field starts null, so readers must handle values that were never set.
 */
package com.galnelor.fnc.entity.response;

public class VisitDetailRespEntity {
    private Question question;
    private String remind;
    private String questionLimitTime;
    private String payTip;
    /**
     * Kept as a String rather than a boolean, so callers compare its text, and it is null until
     * set.
     */
    private String isShowGoChatDetail;
    private VisitAdvice advice;

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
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

    public String getIsShowGoChatDetail() {
        return isShowGoChatDetail;
    }

    public void setIsShowGoChatDetail(String isShowGoChatDetail) {
        this.isShowGoChatDetail = isShowGoChatDetail;
    }

    public VisitAdvice getAdvice() {
        return advice;
    }

    public void setAdvice(VisitAdvice advice) {
        this.advice = advice;
    }
}

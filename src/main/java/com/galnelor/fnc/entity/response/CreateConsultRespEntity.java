/*
 * Wraps a single QuestionInfo through one getter and setter; it is null until set.
 */
package com.galnelor.fnc.entity.response;

public class CreateConsultRespEntity {
    private QuestionInfo questionInfo;

    public QuestionInfo getQuestionInfo() {
        return questionInfo;
    }

    public void setQuestionInfo(QuestionInfo questionInfo) {
        this.questionInfo = questionInfo;
    }
}

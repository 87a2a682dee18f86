/*
 * Reports a question's payment result by wrapping a QuestionFlow, so callers null-check
 * getQuestionFlow() before reading getPayStatusId().
 */
package com.galnelor.fnc.entity.response;

public class QuestionPayFinishEntity extends BaseResponseEntity {

    /**
     * {"questionFlow":{"payStatusId":"1"}}
     */

    private QuestionFlow questionFlow;

    public QuestionFlow getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(QuestionFlow questionFlow) {
        this.questionFlow = questionFlow;
    }
}

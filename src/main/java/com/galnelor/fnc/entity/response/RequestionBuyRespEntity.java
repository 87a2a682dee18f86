/*
 * Response wrapper holding one Question, read through its getter.
 */
package com.galnelor.fnc.entity.response;

public class RequestionBuyRespEntity {
    private Question question;

    public Question getQuestion() {
        return question;
    }
}

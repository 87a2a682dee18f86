package com.galnelor.fnc.entity.response;

/**
 * One question about a medicine with its answer.
 */
public class MedicineFaq {

    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}

/*
 * An evaluation: free text plus an int score whose range the code does not limit.
 */
package com.galnelor.fnc.entity.response;

public class Eval {
    private String evalContent;
    private int evalScore;

    public String getEvalContent() {
        return evalContent;
    }

    public int getEvalScore() {
        return evalScore;
    }
}

/*
 * Carries a result id and result type through an unchecked exception, with the type returned as
 * the message.
 */
package com.galnelor.fnc.service.exception;

public class ResultException extends RuntimeException {

    public String resultId   ;
    public String resultType ;
    public ResultException(String resultId,String resultType) {
        this.resultId   =   resultId;
        this.resultType =   resultType;
    }

    public int getResultId() {
        // A null id reads as 0; a non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        return Integer.valueOf((this.resultId==null)? "0" :this.resultId);
    }

    @Override
    public String getMessage() {
        return this.resultType;
    }
}

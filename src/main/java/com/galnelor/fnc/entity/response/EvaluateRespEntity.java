/*
 * Wraps a single Eval object for an evaluation reply; it stays null until setEval is called.
 */
package com.galnelor.fnc.entity.response;

public class EvaluateRespEntity {

    /**
     * eval : {"overallAnswer":"已回复","commentScore":3.7,"commentTime":"2018-02-06 15:58:57","directComment":"2"}
     */

    private Eval eval;

    public Eval getEval() {
        return eval;
    }

    public void setEval(Eval eval) {
        this.eval = eval;
    }

}

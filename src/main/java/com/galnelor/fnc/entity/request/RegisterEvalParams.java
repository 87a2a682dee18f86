/*
 * Mutable bean for evaluating a registration: patient and registration flows, free-text content
 * and a numeric score. All fields start null.
 */
package com.galnelor.fnc.entity.request;

/**
 * 评论报到参数
 */
public class RegisterEvalParams {
    /**
     * patientFlow : 患者流水号
     * registerFlow : 报到流水号
     * evalContent : 评价内容
     * evalScore : 评分
     */

    private String patientFlow;
    private String registerFlow;
    private String evalContent;
    /**
     * A boxed Integer, so the score can be left null; nothing here checks its range.
     */
    private Integer evalScore;

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getEvalContent() {
        return evalContent;
    }

    public void setEvalContent(String evalContent) {
        this.evalContent = evalContent;
    }

    public Integer getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(Integer evalScore) {
        this.evalScore = evalScore;
    }
}

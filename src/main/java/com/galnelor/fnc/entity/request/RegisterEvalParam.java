/*
 * Carries an evaluation of a registration: patient and register values, free text and a score. It
 * can be set field by field, or all at once through the four-argument constructor.
 */
package com.galnelor.fnc.entity.request;

public class RegisterEvalParam {

    private String patientFlow;
    private String registerFlow;
    private String evalContent;
    /**
     * Primitive int, so an instance built with the no-argument constructor holds a score of 0
     * rather than null; no range is enforced, so values such as -1 or 100 are kept as given.
     */
    private int evalScore;

    public RegisterEvalParam() {
    }

    public RegisterEvalParam(String patientFlow, String registerFlow, String evalContent, int evalScore) {
        this.patientFlow = patientFlow;
        this.registerFlow = registerFlow;
        this.evalContent = evalContent;
        this.evalScore = evalScore;
    }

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

    public int getEvalScore() {
        return evalScore;
    }

    public void setEvalScore(int evalScore) {
        this.evalScore = evalScore;
    }
}

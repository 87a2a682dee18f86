/*
 * Holds patientFlow, questionFlow and registerFlow for confirming a visit recipe.
 */
package com.galnelor.fnc.entity.request;

public class ConfirmVisitRecipeReqParam {
    private String patientFlow;
    private String questionFlow;
    private String registerFlow;

    /**
     * Sole constructor, so all three values are given at creation. The argument order (patient,
     * question, register) matches the field order, and any argument may be null.
     */
    public ConfirmVisitRecipeReqParam(String patientFlow, String questionFlow, String registerFlow) {
        this.patientFlow = patientFlow;
        this.questionFlow = questionFlow;
        this.registerFlow = registerFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }
}

/*
 * Holds four String values for a question purchase request: patientFlow, questionFlow, doctorFlow
 * and settingFlow, each with a plain getter and setter. Fields start as null and stay null unless
 * set, and the class checks no value or pairing among them.
 */
package com.galnelor.fnc.entity.request;

public class RequestionBuyParams {

    private String patientFlow;

    private String questionFlow;

    private String doctorFlow;

    private String settingFlow;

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


    public String getSettingFlow() {
        return settingFlow;
    }

    public void setSettingFlow(String settingFlow) {
        this.settingFlow = settingFlow;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }
}

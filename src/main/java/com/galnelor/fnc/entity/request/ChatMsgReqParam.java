/*
 * Carries chat-message data: chatFlows, the patient, doctor, register and sch flows, and the
 * message text. No constructor is declared, so every field starts null and is filled through the
 * setters.
 */
package com.galnelor.fnc.entity.request;

public class ChatMsgReqParam {
    /**
     * A single String despite the plural name; this class does not split it.
     */
    private String chatFlows;
    private String patientFlow;
    private String doctorFlow;
    private String registerFlow;
    private String schFlow;
    private String text;

    public String getChatFlows() {
        return chatFlows;
    }

    public void setChatFlows(String chatFlows) {
        this.chatFlows = chatFlows;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getSchFlow() {
        return schFlow;
    }

    public void setSchFlow(String schFlow) {
        this.schFlow = schFlow;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

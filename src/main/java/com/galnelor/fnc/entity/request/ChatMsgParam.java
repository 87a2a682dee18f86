/*
 * Plain bean of six string fields for an instant chat message. It names the chat, patient, doctor,
 * registration and schedule flows plus the message text. All fields start null and nothing here
 * checks them.
 */
package com.galnelor.fnc.entity.request;

/**
 * 即时聊天
 */

public class ChatMsgParam {
    /**
     * chatFlows : 聊天流水号集合
     * patientFlow	患者流水号
     * doctorFlow	医生流水号
     * registerFlow	预约流水号
     * schFlow	排序流水号
     * text	会话内容
     */

    private String chatFlows;
    private String patientFlow;
    private String doctorFlow;
    private String registerFlow;
    private String schFlow;
    /**
     * Nothing here limits the length of the text or rejects an empty one.
     */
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

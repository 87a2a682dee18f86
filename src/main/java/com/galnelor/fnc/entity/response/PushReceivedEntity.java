/*
 * Holds one received push message as plain mutable strings, filled through setters and read back
 * through getters with no checks or conversion. msgType is read by comparing it with the four
 * MSG_TYPE_ constants. The remaining fields travel alongside it unchanged, and any field never set
 * reads back as null.
 */
package com.galnelor.fnc.entity.response;

public class PushReceivedEntity {
    //信息对应的类型Chat：聊天消息。Notify：通知消息。Article：文章消息。Ads：广告消息
    public static final String MSG_TYPE_CHAT = "Chat";
    /**
     * These constants are compared by exact, case-sensitive string match, so "chat" would not
     * equal MSG_TYPE_CHAT.
     */
    public static final String MSG_TYPE_NOTIFY = "Notify";
    public static final String MSG_TYPE_ARTICLE = "Article";
    public static final String MSG_TYPE_ADS = "Ads";

    /**
     * Test with MSG_TYPE_CHAT.equals(msgType) and not the other way round, because msgType is null
     * until set; a null or unknown value matches none of the four constants.
     */
    private String msgType;
    private String bizType;
    private String pushFlow;
    /**
     * Nothing ties msgActionValue to msgActionType, so either one can be null or set without the
     * other.
     */
    private String msgActionType;
    private String msgActionValue;
    private String doctorFlow;
    private String registerFlow;
    private String patientFlow;
    private String schFlow;
    private String bizFlow;

    /**
     * Each getter returns the stored field directly, so it gives null for any value never
     * supplied.
     */
    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getPushFlow() {
        return pushFlow;
    }

    public void setPushFlow(String pushFlow) {
        this.pushFlow = pushFlow;
    }

    public String getMsgActionType() {
        return msgActionType;
    }

    public void setMsgActionType(String msgActionType) {
        this.msgActionType = msgActionType;
    }

    public String getMsgActionValue() {
        return msgActionValue;
    }

    public void setMsgActionValue(String msgActionValue) {
        this.msgActionValue = msgActionValue;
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

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getSchFlow() {
        return schFlow;
    }

    public void setSchFlow(String schFlow) {
        this.schFlow = schFlow;
    }

    public String getBizFlow() {
        return bizFlow;
    }

    public void setBizFlow(String bizFlow) {
        this.bizFlow = bizFlow;
    }
}

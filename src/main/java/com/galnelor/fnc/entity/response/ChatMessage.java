/*
 * Represents one chat entry. It holds its kind (text, image, hint, advice or operate), an optional
 * operate subtype, sender details, patient, doctor and register identifiers, content, a page
 * count, an attached Advice and a local image path. The only constructor takes the time, so every
 * message starts with chatTime set. setOperateType is the one setter with a side effect: it also
 * switches chatType to operate. The StringDef annotations limit these string fields to the listed
 * constants for lint only.
 */
package com.galnelor.fnc.entity.response;

import androidx.annotation.StringDef;

//basic entity for chat
@SuppressWarnings("ALL")
public class ChatMessage {

    /**
     * There is no no-argument constructor, so code that creates a message must pass a time string.
     * It is stored unchanged and can be replaced later through setChatTime.
     */
    public ChatMessage(String currentTime) {
        chatTime = currentTime;
    }

    public static final String CHAT_TYPE_TEXT = "Text"; //文本消息
    public static final String CHAT_TYPE_IMAGE = "Image";//图片消息
    public static final String CHAT_TYPE_HINT = "hint";//会话状态提示  如 是否结束
    public static final String CHAT_TYPE_MRADVICE = "MrAdvice";//医嘱信息
    public static final String CHAT_TYPE_OPERATE = "operate"; //操作类消息

    /**
     * This restriction is checked by lint only. At run time chatType accepts any string.
     */
    @StringDef({
            CHAT_TYPE_TEXT, CHAT_TYPE_IMAGE,
            CHAT_TYPE_HINT, CHAT_TYPE_MRADVICE,
            CHAT_TYPE_OPERATE
    })
    public @interface ChatType {
    }

    public static final String OPERATE_TYPE_RECIPE_CALCULATE = "calculate"; //处方价格核算
    public static final String OPERATE_TYPE_RECIPE_ODER = "orderDetail"; //处方订单
    public static final String OPERATE_TYPE_REGISTER_DETAIL = "registerDetail"; //生成处方信息查看
    @StringDef({
            OPERATE_TYPE_RECIPE_CALCULATE, OPERATE_TYPE_RECIPE_ODER,
            OPERATE_TYPE_REGISTER_DETAIL
    })
    public @interface OperateType {
    }

    public static final String SENDER_TYPE_PAT = "Pat"; //用户发出
    public static final String SENDER_TYPE_DOC = "Doc"; //医生发出
    @StringDef({SENDER_TYPE_PAT, SENDER_TYPE_DOC})
    public @interface SenderType {
    }


    @OperateType
    private String operateType;
    /**
     * Starts as true, so the confirm button stays hidden unless a caller sets it to false.
     */
    private boolean isHideConfirmButton = true;

    private String chatFlow; //聊天消息标识
    private String chatTime;
    private String chatValue;
    private String patientFlow;
    private String doctorFlow;
    private String registerFlow;

    @ChatType
    private String chatType;

    private Advice mrAdvice;


    private String sender; //发送者姓名
    private String senderSexId;
    private String senderImgUrl; //发送者 图片


    /**
     * Defaults to 0 when never set. Its meaning is given by whoever fills it in.
     */
    private int pageCount;


    public String getOperateType() {
        return operateType;
    }

    // setting an operate type also marks the message as an operate message
    public void setOperateType(String operateType) {
        // Both fields are written here. A later setChatType call replaces the operate type but
        // leaves operateType as it is, so keep the two consistent when changing either one.
        setChatType(CHAT_TYPE_OPERATE);
        this.operateType = operateType;
    }

    public boolean isHideConfirmButton() {
        return isHideConfirmButton;
    }

    public void setHideConfirmButton(boolean hideConfirmButton) {
        isHideConfirmButton = hideConfirmButton;
    }

    public Advice getMrAdvice() {
        return mrAdvice;
    }

    public void setMrAdvice(Advice mrAdvice) {
        this.mrAdvice = mrAdvice;
    }

    public String getSenderSexId() {
        return senderSexId;
    }

    public void setSenderSexId(String senderSexId) {
        this.senderSexId = senderSexId;
    }

    public String getChatType() {
        return chatType;
    }

    public void setChatType(String chatType) {
        this.chatType = chatType;
    }

    public String getChatFlow() {
        return chatFlow;
    }

    public void setChatFlow(String chatFlow) {
        this.chatFlow = chatFlow;
    }

    public String getChatTime() {
        return chatTime;
    }

    public void setChatTime(String chatTime) {
        this.chatTime = chatTime;
    }

    public String getChatValue() {
        return chatValue;
    }

    public void setChatValue(String chatValue) {
        this.chatValue = chatValue;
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

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSenderImgUrl() {
        return senderImgUrl;
    }

    public void setSenderImgUrl(String senderImgUrl) {
        this.senderImgUrl = senderImgUrl;
    }


    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * The older chat keeps the path of a picture taken on the phone, shown before its upload ends.
     */
    private String localImgPath;

    public String getLocalImgPath() {
        return localImgPath;
    }

    public void setLocalImgPath(String localImgPath) {
        this.localImgPath = localImgPath;
    }

    @Override
    public String toString() {
        // Prints every field except operateType and localImgPath. Advice defines no toString, so
        // mrAdvice prints as its class name and hash code, or as null.
        return "ChatMessage{" +
                "chatType='" + chatType + '\'' +
                ", chatFlow='" + chatFlow + '\'' +
                ", chatTime='" + chatTime + '\'' +
                ", chatValue='" + chatValue + '\'' +
                ", patientFlow='" + patientFlow + '\'' +
                ", doctorFlow='" + doctorFlow + '\'' +
                ", registerFlow='" + registerFlow + '\'' +
                ", mrAdvice=" + mrAdvice +
                ", sender='" + sender + '\'' +
                ", senderSexId='" + senderSexId + '\'' +
                ", senderImgUrl='" + senderImgUrl + '\'' +
                ", pageCount=" + pageCount +
                ", isHideConfirmButton=" + isHideConfirmButton +
                '}';
    }
}

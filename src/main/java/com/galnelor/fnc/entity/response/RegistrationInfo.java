/*
 * Carries the details of one registration: its number, a video type label, payment state and
 * price, and a dynamic key. Every value is a String set through plain accessors, so unset fields
 * read null and no number or boolean parsing happens here.
 */
package com.galnelor.fnc.entity.response;

public class RegistrationInfo {
    /**
     * Values callers can compare against videoType with equals; nothing in this class checks
     * videoType against them.
     */
    public static final String VIDEO_TYPE_TX_CLOUD = "TxCloud";//腾讯云
    public static final String VIDEO_TYPE_AGORA = "Agora";//声网

    private String registerNo;
    private String videoType;

    private String registerFlow;
    private String payStatusId;//付款状态Id
    private String needPay;

    /**
     * The price is held as text, so any arithmetic needs the caller to parse it first.
     */
    private String payPrice;//付款价格
    private String dynamicKey;

    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }

    public String getNeedPay() {
        return needPay;
    }

    public void setNeedPay(String needPay) {
        this.needPay = needPay;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public void setDynamicKey(String dynamicKey) {
        this.dynamicKey = dynamicKey;
    }
}

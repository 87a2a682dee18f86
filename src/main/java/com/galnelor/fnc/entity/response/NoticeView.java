/*
 * Holds notice texts for the user, a warning, a notification and a registration flow number, each
 * a nullable String set through setters or, for the notification only, through the one-argument
 * constructor.
 */
package com.galnelor.fnc.entity.response;

public class NoticeView {

    /**
     * warn :发现您处方单信息有误，请您重新提交！若有疑问，请联系12345中心查询
     * notify : 1.您预约的医院[就诊时间]的医生已接单，请准时就诊；
     * 2.您预约的医院[就诊时间]的医生已退单，请关注下一张处方单信息更新
     */

    private String warn;
    private String notify;

    public NoticeView() {
    }

    /**
     * Sets only notify; warn and registerFlow stay null until their setters are called.
     */
    public NoticeView(String notify) {
        this.notify = notify;
    }

    public String getNotify() {
        return notify;
    }

    public void setNotify(String notify) {
        this.notify = notify;
    }

    public String getWarn() {
        return warn;
    }

    public void setWarn(String warn) {
        this.warn = warn;
    }

    /**
     * registerFlow : 挂号流水号
     */
    private String registerFlow;

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }
}

/*
 * Event payload holding an optional push type and business flow string. Each constructor sets only
 * some of the two fields, and the rest stay null. bizFlow is declared further down but is an
 * ordinary private field like pushType.
 */
package com.galnelor.fnc.entity.event;

/**
 * 主动刷新消息推送
 */
public class PushEvent {
    private String pushType;

    public PushEvent() {

    }

    public PushEvent(String bizFlow) {
        this.bizFlow = bizFlow;
    }

    public PushEvent(String type, String bizFlow) {
        this.pushType = type;
        this.bizFlow = bizFlow;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    private String bizFlow;

    public String getBizFlow() {
        return bizFlow;
    }

    public void setBizFlow(String bizFlow) {
        this.bizFlow = bizFlow;
    }
}

/*
 * Carries a message-style record: an action type drawn from three string constants, the value that
 * goes with it, several time strings, an unread count, a flow identifier, a title, content and a
 * link. Every field is private and has a plain getter and setter, so the class stores data and
 * runs no logic. It implements Serializable, so instances can go through Java serialization as
 * they are.
 */
package com.galnelor.fnc.entity.response;

import androidx.annotation.StringDef;

import java.io.Serializable;

public class Ads implements Serializable {

    public static final String MSG_ACTION_TYPE_TEXT = "Text"; //消息只显示主题
    public static final String MSG_ACTION_TYPE_URL = "Url";  //通过网页打开 详情
    public static final String MSG_ACTION_TYPE_ARTICLE_DETAIL = "ArticleDetail"; //关联文章

    /**
     * This StringDef ties MsgAction to the three constants above. Android lint checks it while
     * building, but nothing rejects other strings at run time.
     */
    @StringDef({MSG_ACTION_TYPE_TEXT, MSG_ACTION_TYPE_URL, MSG_ACTION_TYPE_ARTICLE_DETAIL})
    public @interface MsgAction {
    }


    /**
     * The setter still takes any string, so code that reads this value should cope with one
     * outside the three action types, or with null.
     */
    @MsgAction
    private String msgActionType; //动作类型   --see annotation MsgAction
    private String msgActionValue; //动作对应值  null

    /**
     * This time and the later date and time fields are raw strings, never parsed or checked for a
     * format.
     */
    private String msgTime;//消息时间

    private String lastContent; //最新一条消息

    private String lastDatetime;

    /**
     * An int, so it defaults to 0 when never set. The setter takes any value, negatives included.
     */
    private int unReadNum;

    private String msgFlow;

    private String sendTime;

    private String msgTitle;

    private String msgContent;

    private String msgUrl;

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

    public String getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }

    public String getLastContent() {
        return lastContent;
    }

    public void setLastContent(String lastContent) {
        this.lastContent = lastContent;
    }

    public String getLastDatetime() {
        return lastDatetime;
    }

    public void setLastDatetime(String lastDatetime) {
        this.lastDatetime = lastDatetime;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }

    public String getMsgFlow() {
        return msgFlow;
    }

    public void setMsgFlow(String msgFlow) {
        this.msgFlow = msgFlow;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getMsgUrl() {
        return msgUrl;
    }

    public void setMsgUrl(String msgUrl) {
        this.msgUrl = msgUrl;
    }
}

package com.galnelor.fnc.entity.response;

public class ChatMsgEntity extends BaseResponseEntity {
    private String containUnreadMsg;

    public String getContainUnreadMsg() {
        return containUnreadMsg;
    }

    /**
     * The older unread check answers each kind apart ("Y"/"N"): chat messages, question answers and
     * system messages.
     */
    private String containChatMsg;
    private String containQuestionMsg;
    private String containSysMsg;

    public String getContainChatMsg() {
        return containChatMsg;
    }

    public String getContainQuestionMsg() {
        return containQuestionMsg;
    }

    public String getContainSysMsg() {
        return containSysMsg;
    }
}

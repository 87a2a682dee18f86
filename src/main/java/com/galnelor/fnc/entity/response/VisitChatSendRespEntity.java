/*
 * Reply after sending a chat message: the resulting VisitChatMsg together with allowAsk,
 * questionStatusId and topMessage, all three held as text and null until set.
 */
package com.galnelor.fnc.entity.response;

public class VisitChatSendRespEntity {
    private VisitChatMsg chatDetail;
    /**
     * This is a String, so an unset value reads null rather than false.
     */
    private String allowAsk;
    private String questionStatusId;
    private String topMessage;

    public VisitChatMsg getChatDetail() {
        return chatDetail;
    }

    public void setChatDetail(VisitChatMsg chatDetail) {
        this.chatDetail = chatDetail;
    }

    public String getAllowAsk() {
        return allowAsk;
    }

    public void setAllowAsk(String allowAsk) {
        this.allowAsk = allowAsk;
    }

    public String getQuestionStatusId() {
        return questionStatusId;
    }

    public void setQuestionStatusId(String questionStatusId) {
        this.questionStatusId = questionStatusId;
    }

    public String getTopMessage() {
        return topMessage;
    }

    public void setTopMessage(String topMessage) {
        this.topMessage = topMessage;
    }
}

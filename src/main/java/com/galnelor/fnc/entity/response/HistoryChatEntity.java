/*
 * Carries a page of chat history together with flags saying whether more history exists, whether
 * chatting is allowed and whether the doctor is online. These flags are Strings rather than
 * booleans, so callers must compare text; each one stays null until its setter runs.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class HistoryChatEntity {
    /**
     * pageCount is a primitive int, so it reads 0 when unset, unlike the nullable fields.
     */
    private int pageCount;
    private String lastChatFlow;
    private String haveMore;
    private String isChatable;
    private String docIsOnline;
    /**
     * The setter stores the caller's list reference as it is, so later changes to that list show
     * through here.
     */
    private List<ChatMessage> historyChats;

    public String getDocIsOnline() {
        return docIsOnline;
    }

    public void setDocIsOnline(String docIsOnline) {
        this.docIsOnline = docIsOnline;
    }

    public String getIsChatable() {
        return isChatable;
    }

    public void setIsChatable(String isChatable) {
        this.isChatable = isChatable;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<ChatMessage> getHistoryChats() {
        return historyChats;
    }

    public void setHistoryChats(List<ChatMessage> historyChats) {
        this.historyChats = historyChats;
    }

    public String getHaveMore() {
        return haveMore;
    }

    public void setHaveMore(String haveMore) {
        this.haveMore = haveMore;
    }

    public String getLastChatFlow() {
        return lastChatFlow;
    }

    public void setLastChatFlow(String lastChatFlow) {
        this.lastChatFlow = lastChatFlow;
    }
}

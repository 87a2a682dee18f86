/*
 * Wraps one codeContent string; the only constructor requires it, so an instance cannot be built
 * empty.
 */
package com.galnelor.fnc.entity.request;

public class TicketContentReqParam {

    private String codeContent;

    public TicketContentReqParam(String codeContent) {
        this.codeContent = codeContent;
    }

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }
}

package com.galnelor.fnc.entity.response;

public class ChatMsgEntity {
    private String containUnreadMsg;

    public String getContainUnreadMsg() {
        return containUnreadMsg;
    }
}

package com.galnelor.fnc.entity.response;

/**
 * A message from the chat broker: its type ("Chat" for a chat message) and the message.
 */
public class ChatMessageEntity {

    private String msgType;
    private ChatMessage data;

    public String getMsgType() {
        return msgType;
    }

    public ChatMessage getData() {
        return data;
    }
}

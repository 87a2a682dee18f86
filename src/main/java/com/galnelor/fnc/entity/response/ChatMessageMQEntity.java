/*
 * Pairs a ChatMessage with a message-type string, the same two fields ChatMessageEntity holds.
 */
package com.galnelor.fnc.entity.response;

public class ChatMessageMQEntity {
    private ChatMessage data;
    private String msgType;

    public ChatMessage getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }
}

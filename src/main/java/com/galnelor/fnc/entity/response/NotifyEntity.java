/*
 * A message with a type and a Data part that holds only a bizType string; readers reach the two
 * through getMsgType and getData().getBizType().
 */
package com.galnelor.fnc.entity.response;

public class NotifyEntity {
    private Data data;
    private String msgType;

    public Data getData() {
        return data;
    }

    public String getMsgType() {
        return msgType;
    }

    public static class Data {
        private String bizType;

        public String getBizType() {
            return bizType;
        }
    }
}

/*
 * Carries one int message count, which defaults to 0.
 */
package com.galnelor.fnc.entity.response;

public class MsgNumRespEntity {
    private int msgNum;

    public int getMsgNum() {
        return msgNum;
    }
}

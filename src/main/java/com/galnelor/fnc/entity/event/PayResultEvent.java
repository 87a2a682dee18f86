package com.galnelor.fnc.entity.event;

/**
 * Payment outcome, sent with event code 65312.
 */
public class PayResultEvent {

    private final int result;

    public PayResultEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}

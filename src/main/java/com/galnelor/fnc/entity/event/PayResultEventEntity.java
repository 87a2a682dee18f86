package com.galnelor.fnc.entity.event;

/**
 * Payment outcome of the older pay screens, sent with event code 65287: "PAY_SUCESS" or "PAY_FAIL".
 */
public class PayResultEventEntity {

    private final String result;

    public PayResultEventEntity(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}

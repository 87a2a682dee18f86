package com.galnelor.fnc.entity.response;

import java.io.Serializable;

/** One medicine line of an order or cart request: the item code (flow) and the amount. */
public class GoodsEntity implements Serializable {
    private String code;
    private int amount;

    public GoodsEntity(String code, int amount) {
        this.code = code;
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }
}

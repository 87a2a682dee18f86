/*
 * An order line: a Goods item with an amount and checked state the client can change, the same two
 * edits Cart allows. Serializable, so Goods must be serializable too.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class OrderGoods implements Serializable {
    private Goods item;
    private int totalAmount;
    private boolean checked;

    public Goods getItem() {
        return item;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

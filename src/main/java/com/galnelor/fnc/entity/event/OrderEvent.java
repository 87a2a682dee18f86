/*
 * Event payload pairing an int order operation code with an order flow string. ODER_COMMIT is the
 * only code declared here, and nothing restricts orderOperation to it.
 */
package com.galnelor.fnc.entity.event;

public class OrderEvent {
    /**
     * 确认下单
     */
    public static final int ODER_COMMIT = 1;

    private int orderOperation;

    private String oderFlow;

    public OrderEvent(int orderOperation, String oderFlow) {
        this.orderOperation = orderOperation;
        this.oderFlow = oderFlow;
    }

    public String getOderFlow() {
        return oderFlow;
    }

    public void setOderFlow(String oderFlow) {
        this.oderFlow = oderFlow;
    }

    public int getOrderOperation() {
        return orderOperation;
    }

    public void setOrderOperation(int orderOperation) {
        this.orderOperation = orderOperation;
    }
}

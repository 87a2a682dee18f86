/*
 * Holds the result of submitting an order: an Order plus three Strings, namely a remind text, an
 * order notification content and a showNcdsEntry value kept as text. All four have plain getters
 * and setters, and each starts as null until set.
 */
package com.galnelor.fnc.entity.request;

import com.galnelor.fnc.entity.response.Order;

public class SubmitOrderRespEntity {

    private Order order;
    private String remind;
    private String orderNotifContent;
    private String showNcdsEntry;

    public String getOrderNotifContent() {
        return orderNotifContent;
    }

    public void setOrderNotifContent(String orderNotifContent) {
        this.orderNotifContent = orderNotifContent;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getShowNcdsEntry() {
        return showNcdsEntry;
    }

    public void setShowNcdsEntry(String showNcdsEntry) {
        this.showNcdsEntry = showNcdsEntry;
    }
}

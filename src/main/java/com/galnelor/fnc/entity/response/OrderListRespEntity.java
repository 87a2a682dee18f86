/*
 * One page of OrdersBean entries plus the page count, which defaults to 0.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class OrderListRespEntity {
    private List<OrdersBean> orders;
    private int pageCount;

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public int getPageCount() {
        return pageCount;
    }
}

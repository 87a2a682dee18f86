/*
 * Wraps a list of OrderGoods lines under the field goods.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class OrderMedsInfoRespEntity {
    private List<OrderGoods> goods;

    public List<OrderGoods> getGoods() {
        return goods;
    }
}

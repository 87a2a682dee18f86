/*
 * Cart response holding a list of Cart rows, read through its getter.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class ShopCartRespEntity {
    private List<Cart> cartList;

    public List<Cart> getCartList() {
        return cartList;
    }
}

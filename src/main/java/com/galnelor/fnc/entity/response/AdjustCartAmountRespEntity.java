/*
 * Wraps one Cart object behind a plain getter and setter, with no other state.
 */
package com.galnelor.fnc.entity.response;

@SuppressWarnings("ALL")
public class AdjustCartAmountRespEntity {
    Cart cart;

    public Cart getCart() {
        return cart;
    }

    public void setCart(Cart cart) {
        this.cart = cart;
    }

}

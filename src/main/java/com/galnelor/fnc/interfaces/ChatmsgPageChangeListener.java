/*
 * Callback contract with a single argument-free change notification method.
 */
package com.galnelor.fnc.interfaces;

public interface ChatmsgPageChangeListener {
    public void change();
}

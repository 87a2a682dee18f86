/*
 * Defines the single unsubscribe method that every implementing presenter must provide.
 */
package com.galnelor.fnc.interfaces;

public interface BasePresenter {
    void unsubscribe();

}

/*
 * Declares the show and hide loading calls that an implementing view must provide.
 */
package com.galnelor.fnc.interfaces;

public interface BaseView {
    void showLoading();

    void hideLoading();
}

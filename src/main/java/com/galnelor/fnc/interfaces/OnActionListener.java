/*
 * Callback with one method that takes no arguments and returns nothing; each implementer decides
 * what onCall does.
 */
package com.galnelor.fnc.interfaces;

public interface OnActionListener {

    void onCall();
}

/*
 * One-method callback through which a caller asks a view to refresh.
 */
package com.galnelor.fnc.interfaces.callback;

public interface ViewCallback {

    void refreshView();

}

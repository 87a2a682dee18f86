/*
 * Callback that reports a selection change with both old and new positions.
 */
package com.galnelor.fnc.interfaces.listener;

public interface OnItemSelectListener {
    void onSelected(int currentSelect, int oldPosition, int currentPosition);
}

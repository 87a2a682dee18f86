package com.galnelor.fnc.interfaces.listener;

import com.galnelor.fnc.view.wheel.WheelView;

/**
 * Register on a WheelView to be told each time its current item index changes.
 */
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * 
     * @param wheel
     *            the wheel view whose state has changed
     * @param oldValue
     *            the old value of current item
     * @param newValue
     *            the new value of current item
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}

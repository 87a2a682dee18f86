/*
 * Callback that reports three selected int values, named left, middle and right, in one call.
 */
package com.galnelor.fnc.interfaces;

/**
 * 下拉滑条选择监听接口
 * <p/>
 */
public interface OnItemSelectListener {

    void onSelected(int selLeft, int selMiddle, int selRight);
}

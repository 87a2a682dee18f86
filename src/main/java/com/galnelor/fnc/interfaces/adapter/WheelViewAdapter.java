/*
 * Supplies a wheel-style view with its item count and a View for each index or for an empty slot,
 * each built from convertView and parent, and lets DataSetObserver instances register and
 * unregister.
 */
package com.galnelor.fnc.interfaces.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

    /**
     * @return 获取Adapter元素个数
     */
    int getItemsCount();

    /**
     * 获取index元素的View
     *
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * 获取空元素的View
     *
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}

package com.galnelor.fnc.interfaces;

import android.view.View;

/**
 * item监听接口
 * <p/>
 */
public interface OnItemClickListener {

    /**
     * item监听实现方法，列表中的item点击
     *
     * @param view     被监听的视图
     * @param item     监听的项
     * @param function 监听的功能项
     */
    void onItemClick(View view, int item, int function);
}

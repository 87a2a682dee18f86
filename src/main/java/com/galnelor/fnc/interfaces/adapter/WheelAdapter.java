package com.galnelor.fnc.interfaces.adapter;

/**
 * 用于WheelView的Adapter
 *
 */
public interface WheelAdapter {
    /**
     * @return 返回元素的个数
     */
    int getItemsCount();

    /**
     * 根据下标返回index的元素
     */
    String getItem(int index);

    /**
     * @return 最大的元素， 用于测控面板宽度
     */
    int getMaximumLength();
}

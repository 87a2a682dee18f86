/*
 * A single no-argument callback that asks the implementer to load data again.
 */
package com.galnelor.fnc.interfaces.listener;

/**
 *
 * 加载数据，方便展示加载失败的view。
 *
 */
public interface OnReloadListener {
    void onReload();
}

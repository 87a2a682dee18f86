/*
 * Callback for a tapped list item, receiving the clicked view and its position.
 */
package com.galnelor.fnc.interfaces.listener;

import android.view.View;

/**
 *
 * 列表条目点击
 *
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);

}

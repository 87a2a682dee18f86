package com.galnelor.fnc.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A horizontal row of buy options of equal width: all of them fit the row when there are up to
 * three, beyond that three are visible and the row scrolls.
 */
public class RequestionBuyLayoutManager extends LinearLayoutManager {
    private static final int MAX_VISIBLE = 3;

    public RequestionBuyLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        int space = getWidth() - getPaddingLeft() - getPaddingRight();
        int count = Math.min(Math.max(1, getItemCount()), MAX_VISIBLE);
        if (space > 0) {
            child.getLayoutParams().width = space / count;
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}

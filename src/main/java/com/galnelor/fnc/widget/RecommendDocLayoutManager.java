package com.galnelor.fnc.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A horizontal list whose items take 85% of the list width, so the next recommended doctor
 * peeks in from the right.
 */
public class RecommendDocLayoutManager extends LinearLayoutManager {

    public RecommendDocLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }

    @Override
    public void measureChildWithMargins(View child, int widthUsed, int heightUsed) {
        int space = getWidth() - getPaddingLeft() - getPaddingRight();
        if (space > 0) {
            child.getLayoutParams().width = Math.round(space * 0.85f);
        }
        super.measureChildWithMargins(child, widthUsed, heightUsed);
    }
}

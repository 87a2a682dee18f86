package com.galnelor.fnc.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView of the older screens, often placed inside a scroll view: it leaves the scrolling to that
 * scroll view (nested scrolling off) and so shows all its rows in it.
 */
public class MyRecyclerView extends RecyclerView {

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
    }
}

/*
 * Detects a drag past either end by comparing the down and up x positions in dispatchTouchEvent,
 * which sees every touch before interception, then calling the side listener if the current page
 * is the first or the last. The event always goes on to super, so normal paging is unchanged.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that tells its listener when the user drags past the first page (left side) or
 * past the last page (right side).
 */
public class MyViewPager extends ViewPager {

    public interface onSideListener {
        void onLeftSide();

        void onRightSide();
    }

    private onSideListener mSideListener;
    private float mDownX;
    private final int mMinDistance;

    public MyViewPager(Context context) {
        this(context, null);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four touch slops, e.g. 32px for an 8px slop, so a small finger wobble does not count.
        mMinDistance = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnSideListener(onSideListener listener) {
        mSideListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
        } else if (ev.getAction() == MotionEvent.ACTION_UP && mSideListener != null && getAdapter() != null) {
            float dx = ev.getX() - mDownX;
            // A positive dx is a rightward drag, which on page 0 has no previous page to show.
            if (dx > mMinDistance && getCurrentItem() == 0) {
                mSideListener.onLeftSide();
            } else if (-dx > mMinDistance && getCurrentItem() == getAdapter().getCount() - 1) {
                mSideListener.onRightSide();
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}

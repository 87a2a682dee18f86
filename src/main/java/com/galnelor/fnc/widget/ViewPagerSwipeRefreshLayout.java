/*
 * Watches the raw gesture: the down point is stored first. Once a move goes past the touch slop
 * more sideways than vertically, the rest of that gesture is not intercepted, so the child pager
 * keeps it. Otherwise SwipeRefreshLayout decides as usual.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A SwipeRefreshLayout that leaves mostly horizontal drags to a ViewPager inside it.
 */
public class ViewPagerSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * True from the first sideways move until UP or CANCEL; the next DOWN also resets it.
     */
    private boolean mDraggingPager;

    public ViewPagerSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public ViewPagerSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingPager = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDraggingPager) {
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Example: with a slop of 16 px, a move of dx 20 and dy 10 goes to the pager,
                // while dx 20 and dy 30 is left to the refresh layout.
                if (dx > mTouchSlop && dx > dy) {
                    mDraggingPager = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingPager = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}

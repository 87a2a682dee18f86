/*
 * Stops user swipes from changing pages while setScrollable(false) is in effect, by refusing touch
 * events; setCurrentItem and other paging in code are not affected.
 */
package com.galnelor.fnc.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager whose swiping can be switched off; paging in code still works.
 */
public class BannerViewPager extends ViewPager {
    /**
     * Defaults to true, so the pager swipes like a plain ViewPager until told otherwise.
     */
    private boolean mScrollable = true;

    public BannerViewPager(Context context) {
        super(context);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits before super, so a locked pager never intercepts and its children keep
        // the touch.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mScrollable && super.onTouchEvent(ev);
    }
}

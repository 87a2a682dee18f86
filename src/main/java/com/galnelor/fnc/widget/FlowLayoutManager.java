/*
 * Every layout pass scraps all views and re-adds every adapter item, placing each at its row
 * position minus mScrollY. The pass records the total content height, which scrollVerticallyBy
 * uses to bound scrolling, and mScrollY survives between passes so a relayout keeps the scroll
 * position.
 */
package com.galnelor.fnc.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView layout manager that places items left to right in rows, wrapping to a new row
 * when an item does not fit, and scrolls vertically. Item decorations count as part of an item.
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Pixels the content is scrolled up; kept between 0 and content height minus view height.
     */
    private int mScrollY;
    private int mContentHeight;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        if (getItemCount() == 0) {
            mScrollY = 0;
            mContentHeight = 0;
            return;
        }
        int maxRight = getWidth() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Zero used space means each item is measured against the whole width; the decorated
            // sizes below then add the decoration insets.
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            layoutDecoratedWithMargins(child, x, y - mScrollY, x + w, y + h - mScrollY);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        mContentHeight = y + lineHeight + getPaddingBottom();
        int oldScrollY = mScrollY;
        // Clamps the kept scroll when content shrinks; e.g. scroll 500, content 800 and height 600
        // give 200, and the children move down by 300.
        mScrollY = Math.max(0, Math.min(mScrollY, mContentHeight - getHeight()));
        offsetChildrenVertical(oldScrollY - mScrollY);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - getHeight());
        // E.g. max 200 and scroll 150: dy 100 consumes 50 and dy -200 consumes -150; the return
        // tells RecyclerView how much was used.
        int consumed = Math.max(-mScrollY, Math.min(dy, max - mScrollY));
        mScrollY += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}

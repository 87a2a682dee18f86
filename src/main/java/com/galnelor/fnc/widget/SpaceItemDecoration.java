package com.galnelor.fnc.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space around every item. Values are in design px of a 750 px wide screen and
 * scaled to the screen width, unless {@code isPx} says they are already pixels.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mLeft;
    private final int mTop;
    private final int mRight;
    private final int mBottom;

    public SpaceItemDecoration(int left, int top, int right, int bottom) {
        this(left, top, right, bottom, false);
    }

    public SpaceItemDecoration(int left, int top, int right, int bottom, boolean isPx) {
        float scale = isPx ? 1f : Resources.getSystem().getDisplayMetrics().widthPixels / 750f;
        mLeft = Math.round(left * scale);
        mTop = Math.round(top * scale);
        mRight = Math.round(right * scale);
        mBottom = Math.round(bottom * scale);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}

/*
 * Splits the spacing between neighbouring cells so each gap adds up to spacing while every column
 * keeps the same total inset, which keeps cell widths equal. The column is the position modulo the
 * span count, so each item is taken to span one cell; a layout manager that is not a grid counts
 * as one column.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps of {@code spacing} pixels between the cells of a GridLayoutManager; with
 * {@code includeEdge} the outer edges get the same gap.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpacing;
    private final boolean mIncludeEdge;

    public GridDividerItemDecoration(Context context, int spacing, boolean includeEdge) {
        mSpacing = spacing;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (mIncludeEdge) {
            // E.g. spacing 30 with 3 columns: left/right are 30/10, 20/20 and 10/30, and each
            // inner gap is 10 + 20 = 30.
            outRect.left = mSpacing - column * mSpacing / spanCount;
            outRect.right = (column + 1) * mSpacing / spanCount;
            outRect.top = position < spanCount ? mSpacing : 0;
            outRect.bottom = mSpacing;
        } else {
            // With the same 30 and 3 columns: 0/20, 10/10 and 20/0, so the outer edges get
            // nothing.
            outRect.left = column * mSpacing / spanCount;
            outRect.right = mSpacing - (column + 1) * mSpacing / spanCount;
            outRect.top = position >= spanCount ? mSpacing : 0;
        }
    }
}

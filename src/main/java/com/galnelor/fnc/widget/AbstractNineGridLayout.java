/*
 * Shows a list of image URLs as square ImageViews in a three-column grid. render rebuilds the
 * children from a copy of the list and asks the subclass to load each URL. onMeasure and onLayout
 * both use cellSize, so the two passes agree on cell size. Each cell's click goes through
 * onItemClick to the listener.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of square images, three to a row, with {@code spacing} pixels between cells; a single
 * image takes two thirds of the width. At most nine images show unless showAll is set.
 * Subclasses load the images and may handle the clicks themselves.
 */
public abstract class AbstractNineGridLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;

    public interface OnItemClickListerner {
        void onItemClick(View view, int position);
    }

    /**
     * Holds the copy made in render, so later changes to the caller's list do not reach the grid.
     */
    protected List<String> mUrls = new ArrayList<>();
    private float mSpacing;
    private boolean mShowAll;
    private OnItemClickListerner mItemClickListener;

    public AbstractNineGridLayout(Context context) {
        this(context, null);
    }

    public AbstractNineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default gap is 4 dp converted to pixels.
        mSpacing = 4 * getResources().getDisplayMetrics().density;
    }

    /** Loads the image at url into the cell. */
    protected abstract void displayImage(ImageView imageView, String url);

    public void setSpacing(float spacing) {
        mSpacing = spacing;
        requestLayout();
    }

    public void setIsShowAll(boolean showAll) {
        // Takes effect on the next render only; the cells already shown are not rebuilt.
        mShowAll = showAll;
    }

    public void setOnItemClickListerner(OnItemClickListerner listener) {
        mItemClickListener = listener;
    }

    /** Called when the image at position is tapped. */
    protected void onItemClick(View view, int position) {
        if (mItemClickListener != null) {
            mItemClickListener.onItemClick(view, position);
        }
    }

    public void render(List<String> urls) {
        removeAllViews();
        mUrls = urls == null ? new ArrayList<>() : new ArrayList<>(urls);
        int count = mShowAll ? mUrls.size() : Math.min(mUrls.size(), MAX_COUNT);
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position is copied into a final local so each lambda keeps its own index.
            imageView.setOnClickListener(v -> onItemClick(v, position));
            addView(imageView);
            displayImage(imageView, mUrls.get(i));
        }
    }

    private int cellSize(int width) {
        if (getChildCount() == 1) {
            // Example: with width 300 a single image is 200 px square.
            return width * 2 / 3;
        }
        // Example: width 300 and spacing 6 give (300 - 12) / 3 = 96 px cells.
        return (int) ((width - mSpacing * (COLUMNS - 1)) / COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int cell = cellSize(width);
        // Rounds up: seven images give three rows.
        int rows = (count + COLUMNS - 1) / COLUMNS;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(cellSpec, cellSpec);
        }
        // Example: three rows of 96 px with 6 px spacing give 300 px. No children give height 0
        // before padding.
        int height = rows == 0 ? 0 : (int) (rows * cell + (rows - 1) * mSpacing);
        // The width is taken from the spec as given, whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = cellSize(r - l - getPaddingLeft() - getPaddingRight());
        for (int i = 0; i < getChildCount(); i++) {
            // The column is i % 3 and the row is i / 3, so the fifth image (index 4) goes to
            // column 1, row 1.
            int left = (int) (getPaddingLeft() + (i % COLUMNS) * (cell + mSpacing));
            int top = (int) (getPaddingTop() + (i / COLUMNS) * (cell + mSpacing));
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}

/*
 * Draws each star as a ten-point path in its own equal cell across the padded width, and fills as
 * many as mStarMark. setStarMark keeps the mark within 0..5, and touch keeps it within 1..5.
 * onMeasure asks for one star of height and one and a half stars of width per star. onDraw and
 * onTouchEvent share cellWidth, so a touched x maps to the star drawn there, and only changes of
 * the mark reach the listener.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars drawn in code, the first {@code starMark} of them filled. When clickable, a touch
 * sets the mark to the star under the finger (1..5) and reports it.
 */
public class StarBarView extends View {
    private static final int STAR_COUNT = 5;

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();
    /**
     * Number of filled stars; getStarMark returns it as a float to match the listener's type.
     */
    private int mStarMark;
    private boolean mCanClick;
    private OnStarChangeListener mListener;

    public StarBarView(Context context) {
        this(context, null);
    }

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(0xFFFFB300);
        mEmptyPaint.setColor(0xFFDDDDDD);
    }

    public void setCanClick(boolean canClick) {
        mCanClick = canClick;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mListener = listener;
    }

    public void setStarMark(int mark) {
        mStarMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return mStarMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: at density 2 a star is 56 px, so the wanted width is 56*5*3/2 = 420 px plus
        // horizontal padding, and the height is 56 px plus vertical padding; resolveSize then
        // applies the parent's limits.
        int star = (int) (28 * getResources().getDisplayMetrics().density);
        int w = resolveSize(star * STAR_COUNT * 3 / 2 + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = cellWidth();
        // A star spans 80% of its cell but never more than the padded height.
        float size = Math.min(cell * 0.8f, getHeight() - getPaddingTop() - getPaddingBottom());
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2f;
            mStar.reset();
            for (int p = 0; p < 10; p++) {
                // Ten vertices 36 degrees apart, starting straight up at -90 degrees; even ones
                // are outer points at radius size/2 and odd ones inner points at size/5, giving
                // five points.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? size / 2f : size / 5f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    mStar.moveTo(x, y);
                } else {
                    mStar.lineTo(x, y);
                }
            }
            mStar.close();
            canvas.drawPath(mStar, i < mStarMark ? mFillPaint : mEmptyPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When not clickable, touches get plain View handling.
        if (!mCanClick) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            // Example: with 500 px of padded width each cell is 100 px, so a touch 250 px past the
            // left padding gives 2 + 1 = 3 stars; touches left of the first star or past the last
            // clamp to 1 or 5.
            int mark = (int) ((event.getX() - getPaddingLeft()) / cellWidth()) + 1;
            mark = Math.max(1, Math.min(STAR_COUNT, mark));
            // Dragging within one star fires nothing, so the listener hears each new mark once.
            if (mark != mStarMark) {
                setStarMark(mark);
                if (mListener != null) {
                    mListener.onStarChange(mark);
                }
            }
        }
        // Consuming every event while clickable keeps the rest of the gesture's MOVE and UP events
        // coming here.
        return true;
    }
}

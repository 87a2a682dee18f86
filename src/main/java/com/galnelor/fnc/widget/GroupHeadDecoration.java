/*
 * Reserves header height above every row the callback marks as a group head, then in onDrawOver
 * paints a header into each such gap, above the rows' content. In sticky mode it finds the group
 * of the first visible row by walking back to its head, and paints that header at the top last,
 * over anything drawn there.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header bar with the callback's text above every row that starts a group. With
 * {@code sticky}, the header of the group at the top stays pinned while its rows scroll under it.
 */
public class GroupHeadDecoration extends RecyclerView.ItemDecoration {

    public interface GroupCallback {
        boolean isGroupHead(int position);

        String getHeadText(int position);
    }

    private final GroupCallback mCallback;
    private final boolean mSticky;
    private final int mHeadHeight;
    private final int mPadding;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GroupHeadDecoration(Context context, GroupCallback callback, boolean sticky) {
        mCallback = callback;
        mSticky = sticky;
        float density = context.getResources().getDisplayMetrics().density;
        mHeadHeight = (int) (32 * density);
        mPadding = (int) (12 * density);
        mBgPaint.setColor(0xFFF5F5F5);
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Positions below 0 have no adapter item to ask about and get no gap.
        outRect.set(0, position >= 0 && mCallback.isGroupHead(position) ? mHeadHeight : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position >= 0 && mCallback.isGroupHead(position)) {
                // The header is drawn inside the gap getItemOffsets left above the row.
                drawHead(c, left, right, child.getTop() - mHeadHeight, mCallback.getHeadText(position));
            }
        }
        if (!mSticky || parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        if (position < 0) {
            return;
        }
        int head = position;
        // Stops at position 0 even when it is not a head, so rows before the first head use the
        // text of position 0.
        while (head > 0 && !mCallback.isGroupHead(head)) {
            head--;
        }
        int top = 0;
        // The next group's header pushes the pinned one up.
        if (parent.getChildCount() > 1 && mCallback.isGroupHead(position + 1)) {
            // E.g. a 96px header and a first row ending at 60 give top -36, sliding the pinned
            // header up by that much; min keeps it from moving down.
            top = Math.min(0, first.getBottom() - mHeadHeight);
        }
        drawHead(c, left, right, top, mCallback.getHeadText(head));
    }

    private void drawHead(Canvas c, int left, int right, int top, String text) {
        c.drawRect(left, top, right, top + mHeadHeight, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centres the text vertically: fm.top is negative, so e.g. height 96, top -40 and bottom
        // 10 put the baseline 63 below the header's top.
        float baseline = top + (mHeadHeight - fm.bottom - fm.top) / 2f;
        c.drawText(text == null ? "" : text, left + mPadding, baseline, mTextPaint);
    }
}

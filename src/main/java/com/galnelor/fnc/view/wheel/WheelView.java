/*
 * Lays out every adapter item view in one vertical LinearLayout and slides that column so the
 * current item sits in the band between two grey lines. Measuring takes one row height from the
 * column and sizes the wheel to visibleItems rows. Layout places the column from currentItem and
 * scrollingOffset, and touch moves update both and request layout again. On release the offset
 * snaps back to zero, so the last centred item stays selected.
 */
package com.galnelor.fnc.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galnelor.fnc.interfaces.adapter.WheelViewAdapter;
import com.galnelor.fnc.interfaces.listener.OnWheelChangedListener;
import com.galnelor.fnc.interfaces.listener.OnWheelScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items, visibleItems rows high; the row between the two lines in the middle
 * is the current item. Dragging turns the wheel: each time another item comes to the middle the changing
 * listeners are told, and the scrolling listeners hear when a drag starts and when the wheel settles.
 */
public class WheelView extends ViewGroup {

    /**
     * The wheel's only child, holding one view per adapter item; it is measured and laid out by
     * hand.
     */
    private final LinearLayout itemsLayout;
    private final Paint linePaint = new Paint();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    /**
     * Index of the item in the centre band; it stays within 0..count-1 while dragging.
     */
    private int currentItem;
    /**
     * Taken as the column's height divided by its child count, so every item is treated as one
     * equal-height row.
     */
    private int itemHeight;
    /** How far the items are dragged from the place where the current item sits in the middle. */
    private int scrollingOffset;
    /**
     * Set by the first move of a drag and cleared on up or cancel, so started and finished are
     * each sent once per drag.
     */
    private boolean isScrollingPerformed;
    private float lastTouchedY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(itemsLayout);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Resets the selection to the first item without telling the changing listeners.
        currentItem = 0;
        invalidateWheel(true);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Asks the adapter for every item view again (reusing the present ones as convert views unless
     * clearCaches), so that changes in the adapter show.
     */
    public void invalidateWheel(boolean clearCaches) {
        List<View> old = new ArrayList<>();
        // With clearCaches the old list stays empty, so the adapter builds every view afresh.
        for (int i = 0; !clearCaches && i < itemsLayout.getChildCount(); i++) {
            old.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        for (int i = 0; i < count; i++) {
            itemsLayout.addView(viewAdapter.getItem(i, i < old.size() ? old.get(i) : null, itemsLayout));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        itemsLayout.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // Example: five children measuring 250 px together give 50 px rows. No children give 0,
        // and then onTouchEvent ignores touches.
        itemHeight = itemsLayout.getChildCount() == 0 ? 0 : itemsLayout.getMeasuredHeight() / itemsLayout.getChildCount();
        // resolveSize keeps the wanted size unless the parent's spec limits or fixes it; five
        // visible 50 px rows ask for 250 px.
        setMeasuredDimension(resolveSize(itemsLayout.getMeasuredWidth(), widthMeasureSpec), resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Example: height 250, row 50, current item 3 and offset 0 give top 100 - 150 = -50, which
        // puts item 3 at 100..150, the band between the lines.
        int top = (getHeight() - itemHeight) / 2 - currentItem * itemHeight + scrollingOffset;
        itemsLayout.layout(0, top, itemsLayout.getMeasuredWidth(), top + itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float top = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, top, getWidth(), top, linePaint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = itemsLayout.getChildCount();
        if (count == 0 || itemHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                // Keeps a scrolling parent from taking over the gesture as its own scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!isScrollingPerformed) {
                    isScrollingPerformed = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                // A finger moving down raises the offset, which shifts the column down and brings
                // earlier items toward the centre.
                scrollingOffset += Math.round(event.getY() - lastTouchedY);
                lastTouchedY = event.getY();
                int old = currentItem;
                // Example: with a 50 px row, an offset of 60 passes 25, so the current item drops
                // by one and the offset becomes 10. The loops stop at the first and last item.
                while (scrollingOffset > itemHeight / 2 && currentItem > 0) {
                    currentItem--;
                    scrollingOffset -= itemHeight;
                }
                while (scrollingOffset < -itemHeight / 2 && currentItem < count - 1) {
                    currentItem++;
                    scrollingOffset += itemHeight;
                }
                // Past the first or the last item the wheel turns no further than half a row.
                scrollingOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, scrollingOffset));
                if (old != currentItem) {
                    for (OnWheelChangedListener listener : changingListeners) {
                        listener.onChanged(this, old, currentItem);
                    }
                }
                requestLayout();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // No fling or animation: the column jumps back so the current item is centred
                // exactly.
                scrollingOffset = 0;
                requestLayout();
                if (isScrollingPerformed) {
                    isScrollingPerformed = false;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
            default:
                break;
        }
        return true;
    }
}

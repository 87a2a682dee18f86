/*
 * Adds a tap-to-clear icon to a text field. The right compound drawable slot holds the icon only
 * while the field is focused and non-empty, and updateClearIcon checks that again after every text
 * change and focus change. The icon captured in the constructor is kept in a field and swapped in
 * and out of the slot, and a touch that ends on the slot's area empties the text.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText that shows a clear icon at its right end while it has focus and text; a tap on the
 * icon empties it. The icon is the layout's right drawable, or the platform's clear icon.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 is the right drawable; one set in the layout already has bounds from the text
        // view.
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
            // setCompoundDrawables uses the drawable's own bounds, so the fallback needs them set:
            // 20dp, e.g. 60px at density 3.
            int size = (int) (20 * getResources().getDisplayMetrics().density);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        updateClearIcon();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        // Called from the super constructor through setText, before the field is set.
        if (mClearDrawable == null) {
            return;
        }
        boolean show = hasFocus() && length() > 0;
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], show ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon area runs from where the total right padding starts to where the plain
            // right padding starts; e.g. width 300, padding 10 and a 40px icon with no drawable
            // padding give x from 250 to 290.
            int iconStart = getWidth() - getTotalPaddingRight();
            if (event.getX() >= iconStart && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                // Consuming the up event stops the super class from also handling the tap that
                // cleared the text.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}

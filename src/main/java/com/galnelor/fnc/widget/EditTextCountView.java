/*
 * Pairs an EditText with a counter TextView stacked under it. A text watcher refreshes the counter
 * after every edit, and setLength swaps in a length filter and refreshes it too. The counter reads
 * the field's current length against mMaxLength, which setLength assigns before installing the
 * filter and calling updateCount, so the two stay in step.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A multi-line input with an "entered/maximum" counter under it; input stops at the maximum
 * set by {@link #setLength(int)}.
 */
public class EditTextCountView extends LinearLayout {
    private final EditText mEditText;
    private final TextView mTvCount;
    /**
     * Default maximum applied by the constructor's setLength call, so a fresh view shows 0/100.
     */
    private int mMaxLength = 100;

    public EditTextCountView(Context context) {
        this(context, null);
    }

    public EditTextCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mEditText = new EditText(context);
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        mEditText.setMinLines(3);
        mEditText.setBackground(null);
        mTvCount = new TextView(context);
        mTvCount.setGravity(Gravity.END);
        mTvCount.setTextColor(Color.GRAY);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mTvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // afterTextChanged runs once the edit is applied, so length() already counts it.
                updateCount();
            }
        });
        setLength(mMaxLength);
    }

    public void setLength(int maxLength) {
        mMaxLength = maxLength;
        // setFilters replaces every filter on the field with this one length filter.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        updateCount();
    }

    public String getText() {
        // Returns a snapshot; later typing does not change the returned String.
        return mEditText.getText().toString();
    }

    private void updateCount() {
        mTvCount.setText(mEditText.length() + "/" + mMaxLength);
    }
}

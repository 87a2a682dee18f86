/*
 * Builds a horizontal row of a minus label, a number label and a plus label, sized from styled
 * attributes or dp defaults. The buttons call change, which clamps the value and, only when it
 * moves, updates the display and calls the listener. show keeps the number text and both buttons'
 * enabled states in step with mAmount and mStorage.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;

/**
 * A quantity picker "- n +" built in code. The buttons keep the amount within 1..mStorage and
 * report each change to the listener; setmAmount shows a value clamped to those bounds.
 */
public class AmountView extends LinearLayout {

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }

    private final TextView mTvAmount;
    private final TextView mBtnDecrease;
    private final TextView mBtnIncrease;
    private int mAmount = 1;
    /**
     * Upper bound of the amount; by default it has no practical limit.
     */
    private int mStorage = Integer.MAX_VALUE;
    private OnAmountChangeListener mListener;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        int amountWidth = (int) (40 * density);
        int btnSize = (int) (28 * density);
        // Attributes not set in the layout keep the dp defaults. Text sizes read as 0 leave the
        // labels at their default size.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AmountView);
        amountWidth = a.getDimensionPixelSize(R.styleable.AmountView_amountTvWidth, amountWidth);
        int amountTextSize = a.getDimensionPixelSize(R.styleable.AmountView_amountTvTextSize, 0);
        btnSize = a.getDimensionPixelSize(R.styleable.AmountView_amountBtnWidth, btnSize);
        int btnTextSize = a.getDimensionPixelSize(R.styleable.AmountView_amountBtnTextSize, 0);
        a.recycle();
        mBtnDecrease = button("-");
        mTvAmount = new TextView(context);
        mTvAmount.setGravity(Gravity.CENTER);
        if (amountTextSize != 0) {
            mTvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountTextSize);
        }
        mBtnIncrease = button("+");
        if (btnTextSize != 0) {
            mBtnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            mBtnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }
        addView(mBtnDecrease, new LayoutParams(btnSize, btnSize));
        addView(mTvAmount, new LayoutParams(amountWidth, btnSize));
        addView(mBtnIncrease, new LayoutParams(btnSize, btnSize));
        // Both clicks go through change, so the result is clamped before it is shown or reported.
        mBtnDecrease.setOnClickListener(v -> change(mAmount - 1));
        mBtnIncrease.setOnClickListener(v -> change(mAmount + 1));
        show();
    }

    private TextView button(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(18);
        return tv;
    }

    private int clamp(int amount) {
        // The lower bound 1 always wins, so storage 0 or negative still clamps the amount to 1.
        // Example: storage 5 and amount 7 give 5.
        return Math.max(1, Math.min(amount, Math.max(1, mStorage)));
    }

    private void change(int amount) {
        int newAmount = clamp(amount);
        // A press that lands on the same value, such as minus at 1, sends no callback.
        if (newAmount == mAmount) {
            return;
        }
        mAmount = newAmount;
        show();
        if (mListener != null) {
            mListener.onAmountChange(this, mAmount);
        }
    }

    private void show() {
        mTvAmount.setText(String.valueOf(mAmount));
        // With storage below 1 the amount is 1, so both buttons end up disabled.
        mBtnDecrease.setEnabled(mAmount > 1);
        mBtnIncrease.setEnabled(mAmount < mStorage);
    }

    public void setListener(OnAmountChangeListener listener) {
        mListener = listener;
    }

    /** Shows the amount, clamped to 1..storage, without telling the listener. */
    public void setmAmount(int amount) {
        mAmount = clamp(amount);
        show();
    }

    /** The maximum amount; a current amount above it is lowered without telling the listener. */
    public void setmStorage(int storage) {
        mStorage = storage;
        // Re-clamps so the amount never stays above a lowered storage.
        mAmount = clamp(mAmount);
        show();
    }
}

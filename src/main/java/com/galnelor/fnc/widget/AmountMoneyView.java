/*
 * Counter widget that steps an integer amount with decrease and increase buttons, clamps it to a
 * storage cap and shows it with a unit suffix. The constructor inflates the layout and reads width
 * and text size attributes. onClick adjusts the amount, refreshes the text and then notifies the
 * optional listener.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class AmountMoneyView extends LinearLayout implements View.OnClickListener {
    private TextView mTvAmount;
    private ImageButton mIBtnDecrease;
    private ImageButton mIBtnIncrease;
    private int mAmount = 0;
    /**
     * Upper bound for the amount; clicks clamp mAmount to it. Defaults to 1.
     */
    private int mStorage = 1;
    private String mUnit = "";
    private OnAmountChangeListener mListener;
    public interface OnAmountChangeListener{
        void onAmountChange(View view, int amount);
    }

    public AmountMoneyView(Context context) {
        this(context, null);
    }

    public void setUnit(String unit) {
        this.mUnit = StringUtils.strSafe(unit);
    }

    /**
     * Sets the amount with no bounds check and no listener callback, showing it with whatever unit
     * is set at that moment.
     */
    public void setmAmount(int amount) {
        this.mAmount = amount;
        mTvAmount.setText(mAmount + mUnit);
    }

    public int getmAmount() {
        return mAmount;
    }

    /**
     * Changing the cap does not update the shown amount; the next click clamps it.
     */
    public void setmStorage(int mStorage) {
        this.mStorage = mStorage;
    }

    public AmountMoneyView(Context context, AttributeSet attrs){
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount_money, this);
        mTvAmount = findViewById(R.id.tvAmount);
        mIBtnDecrease = findViewById(R.id.ibtnDecrease);
        mIBtnIncrease = findViewById(R.id.ibtnIncrease);
        mIBtnDecrease.setOnClickListener(this);
        mIBtnIncrease.setOnClickListener(this);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // styleable indices: 3 = text width, 2 = text size
        int amountWidth = typedArray.getDimensionPixelSize(3, 80);
        int amountTextSize = typedArray.getDimensionPixelSize(2, 0);
        typedArray.recycle();

        // Width falls back to 80 px when the attribute is absent; height fills the parent.
        mTvAmount.setLayoutParams(new LinearLayout.LayoutParams(amountWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        // A zero size counts as unset and keeps the layout's own text size.
        if(amountTextSize != 0)
            mTvAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, amountTextSize);
    }

    public void setListener(OnAmountChangeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if(id == R.id.ibtnDecrease) {
            // If the cap is below the amount, decrease snaps to the cap instead of stepping:
            // amount 5 with cap 3 gives 3.
            if(mStorage < mAmount) {
                mTvAmount.setText(String.valueOf(mStorage) + mUnit);
                mAmount = mStorage;
            } else if (mAmount >= 1){
                // Only decrements from 1 or more, so decrease clicks never take the amount below
                // 0.
                --mAmount;
                mTvAmount.setText(String.valueOf(mAmount) + mUnit);
            }
        } else if (id == R.id.ibtnIncrease) {
            if(mAmount < mStorage) {
                ++mAmount;
                mTvAmount.setText(String.valueOf(mAmount) + mUnit);
            } else {
                // At or above the cap, increase pins the amount to the cap and shows a
                // maximum-reached toast.
                mAmount = mStorage;
                mTvAmount.setText(String.valueOf(mStorage) + mUnit);
                ToastUtils.showShort("已经达到最大数量");
            }
        }
        // The listener fires on every click of either button, even when the amount did not change,
        // such as decrease at 0.
        if(mListener != null) {
            mListener.onAmountChange(this, mAmount);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}

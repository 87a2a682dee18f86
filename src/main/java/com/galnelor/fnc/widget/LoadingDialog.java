/*
 * Builds the dialog's whole content in code: a rounded dark panel holding a ProgressBar above a
 * message TextView, with sizes scaled from dp by the display density. The message starts as a
 * loading text, and setMessage replaces it on the same TextView.
 */
package com.galnelor.fnc.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galnelor.fnc.R;

/**
 * A modal spinner with a message under it, built in code; the back key does not close it.
 */
public class LoadingDialog extends Dialog {
    private final TextView mTvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.style_BaseDialog);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        mTvMessage = new TextView(context);
        mTvMessage.setTextColor(Color.WHITE);
        // Half the panel padding separates the text from the spinner; e.g. density 2 gives a 40px
        // pad and a 20px gap.
        mTvMessage.setPadding(0, pad / 2, 0, 0);
        mTvMessage.setText("加载中...");
        root.addView(mTvMessage);
        setContentView(root);
        // Neither the back key nor a touch outside can cancel it, so it stays up until dismissed
        // in code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setMessage(String message) {
        mTvMessage.setText(message);
    }
}

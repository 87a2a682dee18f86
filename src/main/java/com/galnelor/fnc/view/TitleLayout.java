package com.galnelor.fnc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.galnelor.fnc.R;

/**
 * Title bar of the older screens (layout/view_title_layout): back on the left (title_left_layout), the title
 * or the status filter (status_rg_ll with radio1..3) in the middle, the message entry on the right
 * (title_right_layout with message_iv and the right button). The screen sets the clicks.
 */
public class TitleLayout extends FrameLayout {

    private final LinearLayout titleLeftLayout;
    private final LinearLayout titleRightLayout;
    private final TextView titleTv;
    private final TextView rightButton;
    private final ImageView messageIv;
    private final LinearLayout statusRgLl;
    private final RadioButton radio1;
    private final RadioButton radio2;
    private final RadioButton radio3;

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_title_layout, this);
        titleLeftLayout = findViewById(R.id.title_left_layout);
        titleRightLayout = findViewById(R.id.title_right_layout);
        titleTv = findViewById(R.id.title_tv);
        rightButton = findViewById(R.id.title_right_btn);
        messageIv = findViewById(R.id.message_iv);
        statusRgLl = findViewById(R.id.status_rg_ll);
        radio1 = findViewById(R.id.radio1);
        radio2 = findViewById(R.id.radio2);
        radio3 = findViewById(R.id.radio3);
    }

    public void setTextValue(String text) {
        titleTv.setText(text);
    }

    /** Shows the view, or takes it out of the bar. */
    public void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public LinearLayout getTitleLeftLayout() {
        return titleLeftLayout;
    }

    public LinearLayout getTitleRightLayout() {
        return titleRightLayout;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public ImageView getMessageIv() {
        return messageIv;
    }

    public LinearLayout getStatusRgLl() {
        return statusRgLl;
    }

    public RadioButton getRadio1() {
        return radio1;
    }

    public RadioButton getRadio2() {
        return radio2;
    }

    public RadioButton getRadio3() {
        return radio3;
    }
}

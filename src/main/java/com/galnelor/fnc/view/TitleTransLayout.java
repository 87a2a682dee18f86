package com.galnelor.fnc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnelor.fnc.R;

/**
 * See-through title bar over a page's header (layout/view_title_trans_layout): back on the left
 * (title_left_layout), the search box (search_tv, hidden until shown) in the middle, the message entry on the
 * right (title_right_layout with the right button); bg_fl is the bar's solid background, hidden until shown.
 */
public class TitleTransLayout extends FrameLayout {

    private final LinearLayout titleLeftLayout;
    private final LinearLayout titleRightLayout;
    private final TextView searchTv;
    private final TextView rightButton;
    private final FrameLayout bgFl;

    public TitleTransLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_title_trans_layout, this);
        titleLeftLayout = findViewById(R.id.title_left_layout);
        titleRightLayout = findViewById(R.id.title_right_layout);
        searchTv = findViewById(R.id.search_tv);
        rightButton = findViewById(R.id.title_right_btn);
        bgFl = findViewById(R.id.bg_fl);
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

    public TextView getSearchTv() {
        return searchTv;
    }

    public TextView getRightButton() {
        return rightButton;
    }

    public FrameLayout getBgFl() {
        return bgFl;
    }
}

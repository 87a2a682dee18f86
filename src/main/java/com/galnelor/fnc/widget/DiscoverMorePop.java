/*
 * Builds a dropdown menu entirely in code: a vertical LinearLayout with a rounded background holds
 * six rows, each a padded LinearLayout with one white TextView. The constructor keeps each row in
 * a field and the getters hand them out, so callers attach click listeners to the rows.
 * showPopupWindow measures the content and drops it below an anchor.
 */
package com.galnelor.fnc.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The "more" menu of an article page, built in code: message, discovery, cart, find medicine,
 * re-visit and free clinic entries. The caller sets what each entry does.
 */
public class DiscoverMorePop extends PopupWindow {
    private final LinearLayout mLlMessage;
    private final LinearLayout mLlDiscovery;
    private final LinearLayout mLlCart;
    private final LinearLayout mLlMed;
    private final LinearLayout mLlFz;
    private final LinearLayout mLlFree;

    public DiscoverMorePop(Activity activity) {
        super(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xEE333333);
        // Corner radius and paddings are given in dp and turned into pixels with the display
        // density.
        bg.setCornerRadius(4 * density);
        root.setBackground(bg);
        mLlMessage = item(root, "消息", density);
        mLlDiscovery = item(root, "发现", density);
        mLlCart = item(root, "购物车", density);
        mLlMed = item(root, "找药", density);
        mLlFz = item(root, "复诊", density);
        mLlFree = item(root, "义诊", density);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the popup take key input, so the back key can close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static LinearLayout item(LinearLayout root, String text, float density) {
        LinearLayout item = new LinearLayout(root.getContext());
        item.setGravity(Gravity.CENTER_VERTICAL);
        int padH = (int) (20 * density);
        int padV = (int) (10 * density);
        item.setPadding(padH, padV, padH, padV);
        TextView tv = new TextView(root.getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        item.addView(tv);
        // Rows fill the menu's width, so a tap anywhere across a row hits it, even on rows with
        // shorter text.
        root.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return item;
    }

    /** Shows the menu under the anchor, aligned to its right edge. */
    public void showPopupWindow(View anchor) {
        // UNSPECIFIED specs let the content, which is not shown yet, report its natural size,
        // which the offset below needs.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Shifting by anchor width minus popup width lines up the right edges; e.g. a 48px anchor
        // and a 120px menu give an x offset of -72.
        showAsDropDown(anchor, anchor.getWidth() - getContentView().getMeasuredWidth(), 0);
    }

    public LinearLayout getLlMessage() {
        return mLlMessage;
    }

    public LinearLayout getLlDiscovery() {
        return mLlDiscovery;
    }

    public LinearLayout getLlCart() {
        return mLlCart;
    }

    public LinearLayout getLlMed() {
        return mLlMed;
    }

    public LinearLayout getLlFz() {
        return mLlFz;
    }

    public LinearLayout getLlFree() {
        return mLlFree;
    }
}

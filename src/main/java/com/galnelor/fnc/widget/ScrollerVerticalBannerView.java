package com.galnelor.fnc.widget;

import android.view.View;

/**
 * Holds the adapter contract of the vertical scrolling banner; only the contract is used.
 */
public class ScrollerVerticalBannerView {

    public interface LimitScrollAdapter {
        int getCount();

        View getView(int position);
    }
}

package com.galnelor.fnc.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * A badged tab title for a scaling inner title: it places its badge again while the title
 * scales, so the badge stays at the corner of the title text.
 */
public class ScaleBadgePagerTitleView extends BadgePagerTitleView {

    public ScaleBadgePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        requestLayout();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        requestLayout();
    }
}

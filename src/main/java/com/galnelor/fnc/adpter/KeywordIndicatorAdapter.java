/*
 * Supplies a MagicIndicator common navigator with one tab title per keyword string and a single
 * line indicator under the selected tab. setKeywordList replaces the stored keywords and calls
 * notifyDataSetChanged, so the navigator asks again for getCount and getTitleView. A tap on a
 * title only reports its index to OnIndicatorClickListener. Changing the page or the selection is
 * left to that listener.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.View;

import com.galnelor.fnc.R;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.widget.ScaleTransitionPagerTitleView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class KeywordIndicatorAdapter extends CommonNavigatorAdapter {

    /**
     * The list is never null and starts empty, so getCount returns 0 until setKeywordList supplies
     * keywords.
     */
    private List<String> mKeywordList = new ArrayList<>();
    private OnIndicatorClickListener mOnIndicatorClickListener;

    public void setOnIndicatorClickListener(OnIndicatorClickListener onIndicatorClickListener) {
        this.mOnIndicatorClickListener = onIndicatorClickListener;
    }

    @Override
    public float getTitleWeight(Context context, int index) {
        return super.getTitleWeight(context, index);
    }

    @Override
    public int getCount() {
        return mKeywordList.size();
    }

    @Override
    public IPagerTitleView getTitleView(final Context context, final int index) {
        // The normal and selected colours set below are the two states the navigator switches this
        // title between.
        SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setText(mKeywordList.get(index));
        simplePagerTitleView.setTextSize(20);
        // The padding is 15dp on the left and right and 5dp on the top and bottom, converted to
        // pixels. Example: at a density of 2 this gives 30px and 10px.
        simplePagerTitleView.setPadding(UIUtil.dip2px(context, 15), UIUtil.dip2px(context, 5), UIUtil.dip2px(context, 15), UIUtil.dip2px(context, 5));
        simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.color_mid_font));
        simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary));
        // The listener captures the index this view was created for, so it reports the position
        // the title had when the navigator built it.
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnIndicatorClickListener != null) {
                    // With no listener set, a tap does nothing.
                    mOnIndicatorClickListener.onIndicatorClick(index);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        return simplePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
        // MODE_EXACTLY fixes the line at the 20dp width set below instead of sizing it to the
        // title.
        linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 4));
        linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 20));
        linePagerIndicator.setColors(ResUtils.getColor(R.color.colorPrimary));
        // A radius of 2dp is half the 4dp line height, so both ends of the line are fully rounded.
        linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 2));
        return linePagerIndicator;
    }

    /**
     * The keywords are copied into this adapter's own list, so later changes to the caller's list
     * are not seen. A null or empty argument clears the list and leaves zero tabs.
     */
    public void setKeywordList(List<String> keywordList) {
        this.mKeywordList.clear();
        if (CollectionUtils.isNotEmpty(keywordList)) {
            this.mKeywordList.addAll(keywordList);
        }
        notifyDataSetChanged();
    }

    /**
     * Implemented by the screen holding the navigator. position is the tapped title's index in the
     * keyword list.
     */
    public interface OnIndicatorClickListener {
        void onIndicatorClick(int position);
    }
}

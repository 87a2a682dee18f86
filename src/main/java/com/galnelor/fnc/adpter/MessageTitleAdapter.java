/*
 * Builds the tab titles and underline indicator of a MagicIndicator CommonNavigator from a list of
 * TitleItem (title plus count). getTitleView wraps each scale-transition title in a badge
 * container and adds a count badge when the count is nonzero. Tab clicks are forwarded to an
 * OnIndicatorClickListener only while mClickable is true. updateUnreadNum rewrites the counts of
 * the first two items and calls notifyDataSetChanged so the navigator rebuilds its titles.
 */
package com.galnelor.fnc.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.widget.ScaleBadgePagerTitleView;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MessageTitleAdapter extends CommonNavigatorAdapter {
    /**
     * The constructor copies the caller's items into this list, so later changes to the caller's
     * list do not affect the tabs.
     */
    private List<TitleItem> mTitleItems = new ArrayList<>();
    private OnIndicatorClickListener mOnIndicatorClickListener;
    /**
     * When false, tab clicks are swallowed, but the views still render normally.
     */
    private boolean mClickable = true;

    public MessageTitleAdapter(List<TitleItem> titleItems) {
        mTitleItems.addAll(titleItems);
    }

    public void setOnIndicatorClickListener(OnIndicatorClickListener listener) {
        this.mOnIndicatorClickListener = listener;
    }

    public void setClickable(boolean clickable) {
        mClickable = clickable;
    }


    @Override
    public float getTitleWeight(Context context, int index) {
        return super.getTitleWeight(context, index);
    }

    @Override
    public int getCount() {
        return mTitleItems.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        // The navigator calls this once per index in [0, getCount()), so index always names a
        // valid item.
        TitleItem titleItem = mTitleItems.get(index);
        ScaleBadgePagerTitleView badgePagerTitleView = new ScaleBadgePagerTitleView(context);

        SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
        titleView.setText(titleItem.getTitle());
        // setTextSize(float) interprets the value in scaled pixels, and the left and right padding
        // is 30dp.
        titleView.setTextSize(20);
        titleView.setPadding(UIUtil.dip2px(context, 30), 0, UIUtil.dip2px(context, 30), 0);
        titleView.setNormalColor(ResUtils.getColor(R.color.color_mid_font));
        titleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary));
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Both a listener and mClickable are checked on each click, so setClickable takes
                // effect without rebuilding the views.
                if (mOnIndicatorClickListener != null && mClickable) {
                    mOnIndicatorClickListener.onIndicatorClick(index);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        badgePagerTitleView.setInnerPagerTitleView(titleView);
        // A count of 0 gets no badge view. Any other value, negative included, inflates the badge
        // layout.
        if (titleItem.getNum() != 0) {
            View view = LayoutInflater.from(context).inflate(R.layout.view_badge_count, null);
            TextView textView = view.findViewById(R.id.tv_num);
            // Counts above 99 are capped in the text. For example, 150 shows "99+" and 42 shows
            // "42".
            textView.setText(titleItem.getNum() > 99 ? "99+" : String.valueOf(titleItem.getNum()));
            badgePagerTitleView.setBadgeView(view);
        }
        // The badge is anchored to the right edge of the title content and shifted 10dp left,
        // level with the content top.
        badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, -UIUtil.dip2px(context, 10)));
        badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
        // Keeps the badge visible when its tab is selected, so it changes only through the counts.
        badgePagerTitleView.setAutoCancelBadge(false);
        return badgePagerTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY makes the line a fixed 20dp wide, 4dp tall, with 2dp rounded ends,
        // regardless of the title width.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineHeight(UIUtil.dip2px(context, 4));
        indicator.setLineWidth(UIUtil.dip2px(context, 20));

        indicator.setColors(ResUtils.getColor(R.color.colorPrimary));
        indicator.setRoundRadius(UIUtil.dip2px(context, 2));
        return indicator;
    }


    /**
     * Replaces the items, and a null or empty input leaves zero tabs. notifyDataSetChanged then
     * makes the navigator rebuild.
     */
    private void setTitleItems(List<TitleItem> titleItems) {
        mTitleItems.clear();
        if (CollectionUtils.isNotEmpty(titleItems)) {
            mTitleItems.addAll(titleItems);
        }
        notifyDataSetChanged();
    }

    /**
     * Assumes at least two items: index 0 takes the to-do count and index 1 the message count.
     * With fewer items, get() throws IndexOutOfBoundsException.
     */
    public void updateUnreadNum(int todoNum, int messageNum) {
        mTitleItems.get(0).setNum(todoNum);
        mTitleItems.get(1).setNum(messageNum);
        notifyDataSetChanged();
    }

    /**
     * Returns the internal list itself, so changes made through it alter the tabs on the next
     * rebuild.
     */
    public List<TitleItem> getTitleItems() {
        return mTitleItems;
    }

    public static class TitleItem {
        private String title;
        private int num;

        public TitleItem(String title, int num) {
            this.title = title;
            this.num = num;
        }

        public String getTitle() {
            return title;
        }

        public int getNum() {
            return num;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }

    public interface OnIndicatorClickListener {
        void onIndicatorClick(int position);
    }
}

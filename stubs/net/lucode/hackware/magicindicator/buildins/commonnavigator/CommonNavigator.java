// Stand-in for MagicIndicator (not served by any registry): a scrollable row of the adapter's titles
// with its indicator drawn over them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {
    private final HorizontalScrollView mScrollView;
    private final FrameLayout mContent;
    private final LinearLayout mTitleContainer;
    private CommonNavigatorAdapter mAdapter;
    private IPagerIndicator mIndicator;
    private int mSelected;
    private int mScrollPosition;
    private float mScrollOffset;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        mContent = new FrameLayout(context);
        mTitleContainer = new LinearLayout(context);
        mContent.addView(mTitleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mScrollView.addView(mContent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        rebuild();
    }

    private void rebuild() {
        mTitleContainer.removeAllViews();
        if (mIndicator != null) {
            mContent.removeView((View) mIndicator);
            mIndicator = null;
        }
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each title keeps its own width here; the library's adjust mode, which stretches the
            // titles to fill the navigator, has no counterpart in this stub.
            mTitleContainer.addView((View) mAdapter.getTitleView(getContext(), i),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        if (count > 0) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator != null) {
                mContent.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        int selected = mSelected < count ? mSelected : 0;
        onPageSelected(selected);
        onPageScrolled(selected, 0, 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mIndicator != null) {
            List<Rect> bounds = new ArrayList<>();
            for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
                View title = mTitleContainer.getChildAt(i);
                bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
            }
            // The indicator gets only each title's outer rectangle; the library sends PositionData
            // that also hold the text bounds read from IMeasurablePagerTitleView.
            mIndicator.onPositionDataProvide(bounds);
            mIndicator.onPageScrolled(mScrollPosition, mScrollOffset, 0);
        }
        View selected = mTitleContainer.getChildAt(mSelected);
        if (changed && selected != null) {
            mScrollView.scrollTo(selected.getLeft() - (mScrollView.getWidth() - selected.getWidth()) / 2, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position + 1 && positionOffset > 0) {
                // leftToRight is always true in this stub; the library works it out from the
                // direction of the scroll.
                title.onEnter(i, count, positionOffset, true);
            } else {
                title.onLeave(i, count, i == position ? positionOffset : 1f, true);
            }
        }
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    public void onPageSelected(int position) {
        mSelected = position;
        int count = mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) mTitleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected(i, count);
            } else {
                title.onDeselected(i, count);
            }
        }
        View selected = mTitleContainer.getChildAt(position);
        if (selected != null) {
            mScrollView.smoothScrollTo(selected.getLeft() - (mScrollView.getWidth() - selected.getWidth()) / 2, 0);
        }
    }
}

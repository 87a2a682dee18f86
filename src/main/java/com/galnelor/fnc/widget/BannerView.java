/*
 * Hosts a BannerViewPager of the caller's ImageViews with a row of dots drawn over its bottom
 * edge. setData rebuilds the pager, dots, click handlers and adapter each time it is called.
 * infoIndex maps pager positions to info indexes for both the dots and the clicks, and padded
 * decides whether the list carries wrap-around copies. A main-thread handler reposts mTurn every
 * mTime ms while turning is on and the view is attached, and each setter that affects the turning
 * restarts that timer.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.galnelor.fnc.entity.BannerInfoEntity;

import java.util.List;

/**
 * An image carousel with position dots. For a cycling banner the caller passes one extra view at
 * each end (a copy of the last image first and of the first image last); the banner starts on the
 * first real image and jumps over the copies, so paging wraps around. With wheel on, it turns to
 * the next page every {@code time} ms.
 */
public class BannerView extends FrameLayout {

    public interface ImageCycleViewListener {
        void onImageClick(BannerInfoEntity info, int position, View imageView);
    }

    /**
     * Bound to the main looper, so the turning runnable changes the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BannerViewPager mPager;
    private LinearLayout mDots;
    private List<ImageView> mViews;
    private List<BannerInfoEntity> mInfos;
    private boolean mCycle;
    private boolean mWheel;
    private boolean mScrollable = true;
    private int mTime = 3000;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // Example: with four views, from page 2 the next is 3, reached with a scroll
            // animation. From page 3 the next index 4 is out of range, so it jumps to page 0 with
            // no animation.
            if (mWheel && mPager != null && mViews != null && mViews.size() > 1) {
                int next = mPager.getCurrentItem() + 1;
                mPager.setCurrentItem(next < mViews.size() ? next : 0, next < mViews.size());
            }
            // Reposts itself, so turning continues as long as restartWheel finds the wheel on and
            // the view attached.
            restartWheel();
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle(boolean cycle) {
        mCycle = cycle;
    }

    public void setWheel(boolean wheel) {
        mWheel = wheel;
        restartWheel();
    }

    public void setScrollable(boolean scrollable) {
        mScrollable = scrollable;
        if (mPager != null) {
            mPager.setScrollable(scrollable);
        }
    }

    public void setTime(int time) {
        mTime = time;
        restartWheel();
    }

    private boolean padded() {
        // Only when this holds are positions shifted by one and the wrap jumps done when the pager
        // settles.
        return mViews.size() == mInfos.size() + 2;
    }

    /** Index in the info list of the page at the given pager position. */
    private int infoIndex(int position) {
        int n = mInfos.size();
        if (n == 0) {
            return 0;
        }
        // Example: padded with three infos, position 0 (the copy of the last image) gives ((0 - 1)
        // % 3 + 3) % 3 = 2, and position 4 gives 0. Unpadded lists clamp to the last info.
        return padded() ? ((position - 1) % n + n) % n : Math.min(position, n - 1);
    }

    public void setData(List<ImageView> views, List<BannerInfoEntity> infos, final ImageCycleViewListener listener) {
        removeAllViews();
        mViews = views;
        mInfos = infos;
        Context context = getContext();
        mPager = new BannerViewPager(context);
        mPager.setScrollable(mScrollable);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        LayoutParams dotsLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Pixels per dp, cut to a whole number, used as the unit for the dots' size, margins and
        // bottom offset.
        int dp = (int) getResources().getDisplayMetrics().density;
        dotsLp.bottomMargin = 8 * dp;
        addView(mDots, dotsLp);
        // A single info gets no dots, so showDot then has nothing to colour.
        for (int i = 0; i < infos.size() && infos.size() > 1; i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(6 * dp, 6 * dp);
            lp.setMargins(3 * dp, 0, 3 * dp, 0);
            mDots.addView(dot, lp);
        }
        for (int i = 0; i < views.size(); i++) {
            final int position = i;
            views.get(i).setOnClickListener(v -> {
                // The index is worked out at tap time from mInfos, so the end copies report the
                // real image they mirror.
                if (listener != null && !mInfos.isEmpty()) {
                    listener.onImageClick(mInfos.get(infoIndex(position)), infoIndex(position), v);
                }
            });
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = mViews.get(position);
                // Detaching the view from any current parent first avoids the
                // IllegalStateException that addView throws for a view that already has a parent.
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(infoIndex(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Wrap jumps wait until the scroll settles, so the swipe onto an end copy finishes
                // before the jump without animation.
                if (state != ViewPager.SCROLL_STATE_IDLE || !mCycle || !padded()) {
                    return;
                }
                int current = mPager.getCurrentItem();
                if (current == 0) {
                    // Position 0 shows the copy of the last image, so it jumps to the real last
                    // image at size - 2; the copy at the end jumps to the real first image at 1.
                    mPager.setCurrentItem(mViews.size() - 2, false);
                } else if (current == mViews.size() - 1) {
                    mPager.setCurrentItem(1, false);
                }
            }
        });
        // A padded list starts on the first real image; any other list starts on page 0.
        mPager.setCurrentItem(padded() && views.size() > 2 ? 1 : 0, false);
        showDot(infoIndex(mPager.getCurrentItem()));
        restartWheel();
    }

    private void showDot(int index) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are half-transparent white.
            d.setColor(i == index ? 0xFFFFFFFF : 0x80FFFFFF);
            mDots.getChildAt(i).setBackground(d);
        }
    }

    private void restartWheel() {
        // Removing first keeps at most one pending turn, however often the timer is restarted.
        mHandler.removeCallbacks(mTurn);
        // Nothing is posted while detached; onAttachedToWindow starts the timer again.
        if (mWheel && mPager != null && isAttachedToWindow()) {
            mHandler.postDelayed(mTurn, mTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartWheel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the pending turn so no callback runs against a detached view.
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }
}

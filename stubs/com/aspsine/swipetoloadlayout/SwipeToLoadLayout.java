// Stand-in for SwipeToLoadLayout (not served by any registry): the pull-to-refresh and load-more container.
// Its content is its child with the id swipe_target. Pulling that content down while it is at its top starts a
// refresh, pulling it up while it is at its bottom starts loading more; setRefreshing(true) and
// setLoadingMore(true) start them too. Each start calls its listener once (posted, as after the library's
// scroll), and lasts until setRefreshing(false) / setLoadingMore(false); a start needs the idle state and a
// listener to call. No header or footer is drawn: the content follows the finger and springs back.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.galnelor.fnc.R;

public class SwipeToLoadLayout extends FrameLayout {
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_REFRESHING = 1;
    private static final int STATUS_LOADING_MORE = 2;

    private final int mTouchSlop;
    private final float mTriggerOffset;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private View mTarget;
    private int mStatus = STATUS_DEFAULT;
    private float mDownY;
    /** 1 while the content is pulled down, -1 while pulled up, 0 otherwise. */
    private int mDragDirection;

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerOffset = 64 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTarget = findViewById(R.id.swipe_target);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    public boolean isLoadingMore() {
        return mStatus == STATUS_LOADING_MORE;
    }

    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            if (mStatus == STATUS_REFRESHING) {
                mStatus = STATUS_DEFAULT;
            }
        } else if (mStatus == STATUS_DEFAULT && mRefreshListener != null) {
            mStatus = STATUS_REFRESHING;
            post(new Runnable() {
                @Override
                public void run() {
                    mRefreshListener.onRefresh();
                }
            });
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (!loadingMore) {
            if (mStatus == STATUS_LOADING_MORE) {
                mStatus = STATUS_DEFAULT;
            }
        } else if (mStatus == STATUS_DEFAULT && mLoadMoreListener != null) {
            mStatus = STATUS_LOADING_MORE;
            post(new Runnable() {
                @Override
                public void run() {
                    mLoadMoreListener.onLoadMore();
                }
            });
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mTarget != null && mStatus == STATUS_DEFAULT && Math.abs(dy) > mTouchSlop) {
                    if (dy > 0 && mRefreshListener != null && !mTarget.canScrollVertically(-1)) {
                        mDragDirection = 1;
                    } else if (dy < 0 && mLoadMoreListener != null && !mTarget.canScrollVertically(1)) {
                        mDragDirection = -1;
                    }
                }
                break;
            default:
                break;
        }
        return mDragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection == 0) {
                    return onInterceptTouchEvent(ev);
                }
                // The content follows half the finger's way, only in the direction of the pull.
                float offset = (ev.getY() - mDownY) / 2;
                mTarget.setTranslationY(mDragDirection > 0 ? Math.max(offset, 0) : Math.min(offset, 0));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection == 0) {
                    return false;
                }
                boolean reached = Math.abs(mTarget.getTranslationY()) >= mTriggerOffset
                        && ev.getActionMasked() == MotionEvent.ACTION_UP;
                mTarget.animate().translationY(0).start();
                int direction = mDragDirection;
                mDragDirection = 0;
                if (reached) {
                    if (direction > 0) {
                        setRefreshing(true);
                    } else {
                        setLoadingMore(true);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}

/*
 * Each show call first records the state. It builds the state view lazily on the first non-success
 * state. It hides every content child while a state shows and restores them on success. Then it
 * sets which parts of the state view are visible. The state view stays in the layout once built,
 * hidden on success, and mSavedVisibility keeps each child's earlier visibility until success
 * hands it back.
 */
package com.galnelor.fnc.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows its layout children as the content, or instead of them a state view built in code:
 * loading, empty, error or no network. A tap on the error or no-network view asks the listener
 * to reload.
 */
public class StateLinearLayout extends LinearLayout {
    public static final int STATE_SUCCESS = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_NO_NETWORK = 4;

    public interface onErrorRefreshListener {
        void onErrorRefresh();
    }

    private LinearLayout mStateView;
    private ProgressBar mProgress;
    private ImageView mIvState;
    private TextView mTvState;
    /**
     * Read by the state view's click handler, so the reload callback fires only while error or no
     * network is shown.
     */
    private int mState = STATE_SUCCESS;
    private onErrorRefreshListener mListener;
    /**
     * Has an entry for a child only while a state view covers that child.
     */
    private final Map<View, Integer> mSavedVisibility = new HashMap<>();

    public StateLinearLayout(Context context) {
        this(context, null);
    }

    public StateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setonErrorRefreshListener(onErrorRefreshListener listener) {
        mListener = listener;
    }

    public void showSuccess() {
        show(STATE_SUCCESS, null, 0);
    }

    public void showLoading() {
        show(STATE_LOADING, "加载中...", 0);
    }

    public void showEmpty() {
        show(STATE_EMPTY, "暂无数据", 0);
    }

    /** Empty state with the given image resource. */
    public void showEmpty(int imgRes) {
        show(STATE_EMPTY, "暂无数据", imgRes);
    }

    public void showError() {
        show(STATE_ERROR, "加载失败，点击重试", 0);
    }

    public void showNoNetwork() {
        show(STATE_NO_NETWORK, "网络连接失败，点击重试", 0);
    }

    private void show(int state, String text, int imgRes) {
        mState = state;
        // showSuccess before any other state builds nothing and only restores children.
        if (mStateView == null && state != STATE_SUCCESS) {
            buildStateView();
        }
        // Content children get back the visibility they had before a state view covered them.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mStateView) {
                continue;
            }
            if (state == STATE_SUCCESS) {
                Integer saved = mSavedVisibility.remove(child);
                if (saved != null) {
                    child.setVisibility(saved);
                }
            } else {
                // Only the first covering state records the visibility; going from loading to
                // error would otherwise save GONE, and success would leave the content hidden.
                if (!mSavedVisibility.containsKey(child)) {
                    mSavedVisibility.put(child, child.getVisibility());
                }
                child.setVisibility(GONE);
            }
        }
        // Reached only on success when no state view was ever built.
        if (mStateView == null) {
            return;
        }
        mStateView.setVisibility(state == STATE_SUCCESS ? GONE : VISIBLE);
        mProgress.setVisibility(state == STATE_LOADING ? VISIBLE : GONE);
        // States other than an empty state with an image pass 0 and hide the picture, so an image
        // from an earlier empty state does not linger.
        mIvState.setVisibility(imgRes != 0 ? VISIBLE : GONE);
        if (imgRes != 0) {
            mIvState.setImageResource(imgRes);
        }
        // On success the text becomes null, but the state view is hidden by then.
        mTvState.setText(text);
    }

    private void buildStateView() {
        Context context = getContext();
        mStateView = new LinearLayout(context);
        mStateView.setOrientation(VERTICAL);
        mStateView.setGravity(Gravity.CENTER);
        mProgress = new ProgressBar(context);
        mIvState = new ImageView(context);
        mTvState = new TextView(context);
        mTvState.setGravity(Gravity.CENTER);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        mTvState.setPadding(pad, pad, pad, pad);
        mStateView.addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mStateView.addView(mIvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mStateView.addView(mTvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mStateView.setOnClickListener(v -> {
            if ((mState == STATE_ERROR || mState == STATE_NO_NETWORK) && mListener != null) {
                mListener.onErrorRefresh();
            }
        });
        // Added after the content children, so it is the last child; with MATCH_PARENT and weight
        // 1 it fills the layout while the content is gone.
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1f));
    }
}

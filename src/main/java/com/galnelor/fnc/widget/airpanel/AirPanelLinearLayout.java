/*
 * setup stores the keyboard-hiding callback and starts with the panel closed. openPanel hides the
 * keyboard through both that callback and InputMethodManager before showing the panel. onLayout
 * checks the visible window frame on each layout pass to detect the keyboard, and closes the panel
 * when the keyboard appears. setPanelVisible is the one place that changes the panel, and it
 * reports only real changes.
 */
package com.galnelor.fnc.widget.airpanel;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * The AirPanel Boss as a vertical LinearLayout: its last child is the panel, hidden while closed;
 * the children above it are the content.
 */
public class AirPanelLinearLayout extends LinearLayout implements AirPanel.Boss {
    private AirPanel.PanelListener mPanelListener;
    private AirPanel.OnStateChangedListener mStateListener;
    /**
     * Last keyboard state seen by onLayout; only a change is reported.
     */
    private boolean mKeyboardShown;
    private final Rect mFrame = new Rect();

    public AirPanelLinearLayout(Context context) {
        this(context, null);
    }

    public AirPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public void setup(AirPanel.PanelListener listener) {
        mPanelListener = listener;
        closePanel();
    }

    @Override
    public void setOnStateChangedListener(AirPanel.OnStateChangedListener listener) {
        mStateListener = listener;
    }

    private View panel() {
        // The panel is whichever child is last when asked; with no children there is none, and the
        // panel calls do nothing.
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    @Override
    public boolean isOpen() {
        View panel = panel();
        return panel != null && panel.getVisibility() == VISIBLE;
    }

    @Override
    public void openPanel() {
        if (mPanelListener != null) {
            mPanelListener.requestHideSoftKeyboard();
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        setPanelVisible(true);
    }

    @Override
    public void closePanel() {
        setPanelVisible(false);
    }

    private void setPanelVisible(boolean visible) {
        View panel = panel();
        // Skips a request matching the current visibility, so the state listener hears only real
        // changes.
        if (panel == null || (panel.getVisibility() == VISIBLE) == visible) {
            return;
        }
        panel.setVisibility(visible ? VISIBLE : GONE);
        if (mStateListener != null) {
            mStateListener.onPanelStateChanged(visible);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The keyboard counts as shown when it covers more than a quarter of the screen.
        getWindowVisibleDisplayFrame(mFrame);
        int screen = getRootView().getHeight();
        // Example: on a 1920 px screen whose visible frame ends at 1100, 820 px are covered, more
        // than 480, so the keyboard counts as shown; a zero root height reads as hidden.
        boolean shown = screen > 0 && screen - mFrame.bottom > screen / 4;
        if (shown != mKeyboardShown) {
            mKeyboardShown = shown;
            if (shown) {
                // Posted rather than called, so the panel's visibility change happens after this
                // layout pass ends.
                post(this::closePanel);
            }
            if (mStateListener != null) {
                mStateListener.onSoftKeyboardStateChanged(shown);
            }
        }
    }
}

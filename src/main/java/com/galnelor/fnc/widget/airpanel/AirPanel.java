package com.galnelor.fnc.widget.airpanel;

/**
 * A bottom panel that takes turns with the soft keyboard: opening the panel hides the keyboard,
 * the keyboard coming up closes the panel. {@link AirPanelLinearLayout} is the Boss view.
 */
public class AirPanel {

    public interface PanelListener {
        void requestHideSoftKeyboard();
    }

    public interface OnStateChangedListener {
        void onPanelStateChanged(boolean isOpen);

        void onSoftKeyboardStateChanged(boolean isShow);
    }

    /** The root that holds the content and the panel. */
    public interface Boss {
        void setup(PanelListener listener);

        void setOnStateChangedListener(OnStateChangedListener listener);

        boolean isOpen();

        void openPanel();

        void closePanel();
    }
}

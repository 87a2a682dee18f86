/*
 * Fades a view in or out with its property animator, cancelling any running fade first so that two
 * fades never run at once.
 */
package com.galnelor.fnc.util;

import android.view.View;

/**
 * Fades a view in or out over the given milliseconds.
 */
public class ViewAnimationUtils {

    public static void visibleViewByAlpha(View view, int duration) {
        // Cancelling also drops a pending fade-out's end action, so a view faded back in is not
        // set to GONE later.
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            // A hidden view starts from transparent; a visible one fades up from its current
            // alpha.
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(duration);
    }

    public static void goneViewByAlpha(View view, int duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> view.setVisibility(View.GONE));
    }
}

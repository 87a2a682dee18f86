/*
 * Holds at most one dialog in a static field. showDialog closes any earlier dialog first,
 * setProgress updates it, and cancel dismisses and forgets it.
 */
package com.galnelor.fnc.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One horizontal progress dialog (0-100), e.g. for a download.
 */
public class HProgressDialogUtils {
    /**
     * Shared by all callers; it holds the context passed to showDialog until cancel runs.
     */
    private static ProgressDialog sDialog;

    public static void showDialog(Context context, String title, boolean cancelable) {
        // Closes a dialog still open from an earlier call, so two never stack.
        cancel();
        sDialog = new ProgressDialog(context);
        sDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sDialog.setMax(100);
        sDialog.setTitle(title);
        sDialog.setCancelable(cancelable);
        sDialog.setCanceledOnTouchOutside(false);
        sDialog.show();
    }

    /**
     * Does nothing when no dialog is showing, so late progress calls after cancel are ignored.
     */
    public static void setProgress(int progress) {
        if (sDialog != null) {
            sDialog.setProgress(progress);
        }
    }

    /**
     * Calling cancel again is harmless, because the field is null after the first call.
     */
    public static void cancel() {
        if (sDialog != null) {
            sDialog.dismiss();
            sDialog = null;
        }
    }
}

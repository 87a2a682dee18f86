/*
 * Shows toasts through one static Toast. show moves itself to the main thread when needed, then
 * cancels the toast on screen before making a new one with the application context, so messages
 * replace each other instead of queuing.
 */
package com.galnelor.fnc.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.galnelor.fnc.common.MyApplication;

/**
 * One toast at a time: a new one replaces the one showing. Callable from any thread.
 */
public class ToastUtils {
    /**
     * The toast on screen, or null; show reads and writes it only on the main thread.
     */
    private static Toast sToast;

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    public static void show(String msg, int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // The posted lambda calls show again on the main thread, where this check passes.
            new Handler(Looper.getMainLooper()).post(() -> show(msg, duration));
            return;
        }
        cancelToast();
        sToast = Toast.makeText(MyApplication.getApplication(), StringUtils.strSafe(msg), duration);
        sToast.show();
    }

    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }
}

package com.galnelor.fnc.util;

import android.content.Context;

/**
 * Network check of the older screens.
 */
public class NetUtils {

    /** Whether the device has a connected network. */
    public static boolean isCon(Context context) {
        return NetworkUtil.getInstance().isNetConnected(context);
    }
}

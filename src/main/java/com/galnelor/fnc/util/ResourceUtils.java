package com.galnelor.fnc.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Resource helpers of the older screens.
 */
public class ResourceUtils {

    public static int getColor(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}

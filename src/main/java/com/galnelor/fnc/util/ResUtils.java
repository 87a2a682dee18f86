/*
 * Reads colours, drawables and strings through the application context kept by MyApplication, so
 * callers need no Context of their own; resources resolve against that context, not an activity's.
 */
package com.galnelor.fnc.util;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.galnelor.fnc.common.MyApplication;

/**
 * Resources read through the application context.
 */
public class ResUtils {

    public static int getColor(int colorId) {
        return ContextCompat.getColor(MyApplication.getApplication(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(MyApplication.getApplication(), drawableId);
    }

    public static String getText(int stringId) {
        return MyApplication.getApplication().getString(stringId);
    }

    /**
     * formatArgs fill the string resource's format placeholders, such as %1$s, in order.
     */
    public static String getText(int stringId, Object... formatArgs) {
        return MyApplication.getApplication().getString(stringId, formatArgs);
    }
}

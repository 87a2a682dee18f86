package com.galnelor.fnc.util;

import android.content.Context;
import android.text.SpannableString;

/**
 * Chat texts for display. Face codes in a text would be shown as their pictures, but the app has no faces (the
 * chat's face picker is never filled), so a text is shown as it is.
 */
public class FaceUtil {

    private static final FaceUtil instance = new FaceUtil();

    public static FaceUtil getInstance() {
        return instance;
    }

    public SpannableString getExpressionString(Context context, String text) {
        return new SpannableString(text);
    }
}

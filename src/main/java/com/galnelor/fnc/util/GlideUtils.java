package com.galnelor.fnc.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * Picture loading of the older screens, handed on to ImageLoadUtils.
 */
public class GlideUtils {

    /** Loads url cropped to the view with corners rounded by radianDp; placeholder shows meanwhile and on failure (0: none). */
    public static void loadRadianImage(Context context, String url, ImageView iv, int placeholder, int radianDp) {
        ImageLoadUtils.loadRadianImage(context, url, iv, radianDp, placeholder);
    }
}

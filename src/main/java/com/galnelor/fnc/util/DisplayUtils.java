/*
 * Converts between pixels and density-independent or scaled units using the application's display
 * metrics, rounding each result to an int.
 */
package com.galnelor.fnc.util;

import com.galnelor.fnc.common.MyApplication;

public class DisplayUtils {

    public static int px2dp(float pxVal)
    {
        final float scale = MyApplication.getApplication().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the truncating cast rounds positive values to the nearest int, e.g.
        // 100px at density 3 gives 33.33+0.5, which becomes 33.
        return (int) (pxVal / scale + 0.5f);
    }

    public static int dp2px(float dpVal)
    {
        final float scale = MyApplication.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpVal * scale + 0.5f);
    }

    public static int px2sp(float pxVal)
    {
        // scaledDensity also includes the user's font size setting, so sp results can differ from
        // dp results.
        final float fontScale = MyApplication.getApplication().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxVal / fontScale + 0.5f);
    }

    public static int sp2px(float spVal)
    {
        final float fontScale = MyApplication.getApplication().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spVal * fontScale + 0.5f);
    }

}

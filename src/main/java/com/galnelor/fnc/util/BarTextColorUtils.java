package com.galnelor.fnc.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public class BarTextColorUtils {

    /** Dark status bar text and icons (API 23+), for a light status bar. */
    public static void StatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
}

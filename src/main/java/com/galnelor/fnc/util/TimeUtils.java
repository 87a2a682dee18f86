package com.galnelor.fnc.util;

import java.util.Locale;

public class TimeUtils {

    /** A clock for a running call: mm:ss, or H:mm:ss from one hour on. */
    public static String formatSecond(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    /** A duration in words, e.g. 330 gives 5分30秒 and 3700 gives 1小时1分40秒. */
    public static String formatTime(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return (h > 0 ? h + "小时" : "") + (h > 0 || m > 0 ? m + "分" : "") + s + "秒";
    }
}

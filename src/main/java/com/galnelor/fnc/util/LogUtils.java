package com.galnelor.fnc.util;

import android.util.Log;

/**
 * Logging wrappers. The one-argument forms use the fixed tag TAGFNC.
 */
public class LogUtils {

    private LogUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static final String TAG = "TAGFNC";

    /**
     * 初级日志
     *
     * @param msg
     */
    public static void i(String msg) {
        if (isDebug())
            Log.i(TAG, msg);
    }

    /**
     * 调试日志
     *
     * @param msg
     */
    public static void d(String msg) {
        if (isDebug())
            Log.d(TAG, msg);
    }

    /**
     * 错误日志
     *
     * @param msg
     */
    public static void e(String msg) {
        if (isDebug())
            Log.e(TAG, msg);
    }

    /**
     * 冗余日志
     *
     * @param msg
     */
    public static void v(String msg) {
        if (isDebug())
            Log.v(TAG, msg);
    }


    /**
     * 初级日志
     *
     * @param tag
     * @param msg
     */
    public static void i(String tag, String msg) {
        if (isDebug())
            Log.i(tag, msg);
    }

    /**
     * 调试日志
     *
     * @param tag
     * @param msg
     */
    public static void d(String tag, String msg) {
        if (isDebug())
            Log.d(tag, msg);
    }

    /**
     * 错误日志
     *
     * @param tag
     * @param msg
     */
    public static void e(String tag, String msg) {
        if (isDebug())
            Log.e(tag, msg);
    }

    /**
     * 冗余日志
     *
     * @param tag
     * @param msg
     */
    public static void v(String tag, String msg) {
        if (isDebug())
            Log.v(tag, msg);
    }

    /**
     * 是否输出日志
     *
     * @return 始终返回true
     */
    public static boolean isDebug() {
        // Always true, so every level logs in every build. Changing this one value silences every
        // method here.
        return true;
    }
}

/*
 * A singleton that shows Toasts through the application context, so callers need no Activity. Each
 * call builds a new Toast. The public isShow flag controls all six methods: while it is false,
 * nothing is shown. The text variants turn null or empty text into "" before showing it.
 */
package com.galnelor.fnc.util;

import android.text.TextUtils;
import android.widget.Toast;

import com.galnelor.fnc.common.MyApplication;

/**
 * 吐个单例式的Toast
 */
public class ToastUtil {
    /**
     * Public and shared by every caller, so one caller setting it to false silences all toasts
     * from this class.
     */
    public boolean isShow = true;

    private static class ToastUtilHolder {
        private final static ToastUtil instance = new ToastUtil();
    }

    private ToastUtil() {
    }

    public static ToastUtil getInstance() {
        return ToastUtilHolder.instance;
    }

    public void showShort(CharSequence text) {
        // Null becomes "", so makeText is given a non-null CharSequence.
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if (isShow) {
            Toast.makeText(MyApplication.getApplication(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showShort(int resId) {
        if (isShow) {
            Toast.makeText(MyApplication.getApplication(), resId, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLong(CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if (isShow) {
            Toast.makeText(MyApplication.getApplication(), text, Toast.LENGTH_LONG).show();
        }
    }

    public void showLong(int resId) {
        if (isShow) {
            Toast.makeText(MyApplication.getApplication(), resId, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * duration goes straight to Toast, so it should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void show(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        if (isShow) {
            Toast.makeText(MyApplication.getApplication(), text, duration).show();
        }
    }

    public void show(int resId, int duration) {
        if (isShow) {
            Toast.makeText(MyApplication.getApplication(), resId, duration).show();
        }
    }
}

/*
 * A singleton of general helpers. It checks phone and password-like strings with regular
 * expressions, compares two Doubles exactly through BigDecimal, reads string resources through the
 * application, and starts activities or the phone dialer. It also builds an exit prompt: exit
 * shows a message dialog, and that dialog's confirm listener closes it and then finishes every
 * activity that ActivityManager tracks. The dialog field is shared between exitAppDialog and the
 * listeners it creates.
 */
package com.galnelor.fnc.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galnelor.fnc.R;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.manager.ActivityManager;
import com.galnelor.fnc.manager.DialogManager;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 全局工具类
 */
public class GlobalUtil {
    /**
     * Set by each exitAppDialog call and read later by the click listeners, so a second call
     * replaces the dialog that the listeners close.
     */
    private Dialog dialog;

    /**
     * The holder class is initialised once, on the first getInstance call, so only one instance is
     * ever created.
     */
    private static class GlobalUtilHolder {
        private final static GlobalUtil instance = new GlobalUtil();
    }

    private GlobalUtil() {

    }

    public static GlobalUtil getInstance() {
        return GlobalUtilHolder.instance;
    }

    /**
     * 验证手机格式
     */
    public boolean isMobilePhone(String mobiles) {
        // The pattern is compiled on every call, and matches() must cover the whole string: a
        // 3-digit prefix from the list (for example 150) plus exactly 8 digits, 11 digits in all.
        Pattern p = Pattern.compile("((13[0-9])|(145)|(147)|(15[0-9])|(170)|(173)|(176)|(177)|(178)|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    /**
     * 4-20位数字+字母的组合
     */
    public boolean isDigtalLetter(String text) {
        // The two lookaheads reject strings made only of letters or only of digits; then 4 to 20
        // ASCII letters or digits must fill the string. For example "abc1" passes, while "abcd",
        // "1234" and "ab1" fail.
        Pattern p = Pattern.compile("(?![A-Za-z]+$)(?![0-9]+$)[A-Za-z0-9]{4,20}");
        Matcher m = p.matcher(text);
        return m.matches();
    }

    /**
     * 比较两个数字的值先决条件为数字
     */
    public int getNumCompareResult(Double num1, Double num2) {
        // new BigDecimal(double) keeps the exact binary value, so compareTo returns -1, 0 or 1
        // with no rounding. A null argument throws NullPointerException on unboxing, and NaN or
        // infinity throws NumberFormatException.
        BigDecimal dec1 = new BigDecimal(num1);
        BigDecimal dec2 = new BigDecimal(num2);
        return dec1.compareTo(dec2);
    }

    /**
     * 通过ID获得资源文件的字符串
     */
    public String getResString(int resId) {
        // Uses the application's resources, so no Activity is needed.
        return MyApplication.getApplication().getResources().getString(resId);
    }

    public void startPage(Activity activity, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(activity, cls);
        activity.startActivity(intent);
    }

    public void startPage(Activity activity, Bundle bundle, Class<?> cls) {
        Intent intent = new Intent();
        // With a null bundle no extras are added, and the call acts like the two-argument
        // startPage.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setClass(activity, cls);
        activity.startActivity(intent);
    }

    public void startToCallTelPage(Activity context, String mobileNo) {
        // A null or empty number does nothing; otherwise ACTION_DIAL opens the dialer with the
        // number filled in, and no call is placed.
        if (!TextUtils.isEmpty(mobileNo)) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo));
            context.startActivity(intent);
        }
    }


    private void exitAppDialog(Activity context) {
        // The first listener only closes the dialog; the second closes it and then finishes all
        // activities.
        dialog = DialogManager.getInstance().showMessageDialog(context,
                context.getString(R.string.prompt),
                context.getString(R.string.cancel),
                context.getString(R.string.ok),
                2,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.getInstance().closeDialog(dialog);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes the dialog before every activity, this one too, is finished.
                        DialogManager.getInstance().closeDialog(dialog);
                        ActivityManager.getInstance().finishAllActivity();
                    }
                });
    }

    /**
     * Only shows the prompt; the app closes only if the second button is pressed.
     */
    public void exit(Activity context) {
        exitAppDialog(context);
    }
}

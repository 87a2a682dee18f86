/*
 * Keeps mutable static state for the whole process: screen metrics, a shared two-decimal
 * formatter, and flags and strings that steer login return, push-message handling and chat or
 * video screens. Values fall back to these defaults whenever the process restarts.
 */
package com.galnelor.fnc.fusion;

import java.text.DecimalFormat;

public class FusionField {

    //----------------------屏幕尺寸参数-----------------
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Density and scale start at 0.0f, so dividing by them before they are set yields Infinity or
     * NaN instead of an exception.
     */
    public static float screenDensity = 0.0f;
    public static float screenScale = 0.0f;
    /**
     * Always prints two decimals: 3.5 becomes "3.50", and with DecimalFormat's default half-even
     * rounding 0.125 becomes "0.12".
     */
    public static DecimalFormat df = new DecimalFormat("0.00");

    public static boolean isHome = true;//跳转登录的页面，跳转结束回到该页面

    //------------跳转信鸽参数------
    public static String containChatMsg;
    public static String containQuestionMsg;
    public static String containSysMsg;

    //------------跳转聊天界面变量---
    public static boolean isChatVideoPage = false;
    public static boolean isIntoTreatingVideo = false;
    public static boolean isTreatingVideo = false;
    public static boolean isRefresh=false;

}

/*
 * Static helpers that ask the Android system about a package. They check whether a process with
 * that exact name is running, where the package's activity sits among the running tasks, and
 * whether the package is installed. Each call makes a fresh system query and keeps no state.
 */
package com.galnelor.fnc.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.List;

/**
 * Description:用于判断程序是否在前后台运行
 */
public class SystemUtils {
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A process counts only when its name equals packageName exactly, so a process whose name
        // adds a suffix is not matched.
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            // Logs every running process name under the tag "8888" before comparing.
            Log.i("8888", processInfos.get(i).processName);
            if (processInfos.get(i).processName.equals(packageName)) {
                Log.i("8888", String.format("the %s is running, isAppAlive return true", packageName));
                return true;
            }
        }
        Log.i("8888", String.format("the %s is not running, isAppAlive return false", packageName));
        return false;
    }

    /**
     * Get the app's status, foreground or background
     *
     * @return 1 if it is on top (foreground);
     * 2 if it is alive in the background;
     * 3 if it is not running
     */
    public static int getAppSatus(Context context, String pageName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 20 tasks; index 0 is taken as the top of the stack, so an empty list
        // throws IndexOutOfBoundsException there.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(20);
        //应用程序位于堆栈的顶层
        if (taskList.get(0).topActivity.getPackageName().equals(pageName)) {
            return 1;
        } else {
            // Any other listed task whose top activity belongs to the package means the app is
            // alive behind the top task.
            for (ActivityManager.RunningTaskInfo task : taskList) {
                if (task.topActivity.getPackageName().equals(pageName)) {
                    return 2;
                }
            }
        }
        return 3;
    }

    public static boolean isInstall(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks for basic PackageInfo only; the loop checks every installed package name for
        // an exact match.
        List<PackageInfo> pinfo = pm.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

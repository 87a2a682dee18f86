/*
 * Reads the app's own version name, version code and manifest meta-data, and decides from a server
 * Version whether to prompt for an update. Each reader asks the PackageManager about the app's own
 * package name. updateVersion takes a file name from the update URL and builds an UpdateDataTask
 * for it. It then shows a DialogManager prompt whose OK button runs that task with the full URL
 * and closes the prompt.
 */
package com.galnelor.fnc.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.response.Version;
import com.galnelor.fnc.service.handler.UpdateDataTask;

/**
 * apk检查更新管理器
 */

public class ApkManager {

    private ApkManager() {
    }

    private UpdateDataTask updateDataTask;
    private String mFilePath;
    private Dialog dialog;
    /**
     * Holder idiom: instance is created when the holder class first loads, on the first
     * getInstance call, and only once.
     */
    private static class ApkManagerHolder {
        private static final ApkManager instance = new ApkManager();
    }

    public static ApkManager getInstance() {
        return ApkManagerHolder.instance;
    }

    /**
     * 得到版本名
     */
    public String getVersionName(Context context) {
        PackageInfo pi = getPackageInfo(context);
        return pi.versionName;
    }

    /**
     * 得到版本code
     */
    public int getVersionCode(Context context) {
        PackageInfo pi = getPackageInfo(context);
        return pi.versionCode;
    }

    /**
     * On any exception the stack trace is printed and null is returned.
     */
    private PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    /**
     * 读取AndroidManifest中，自定义Meta值
     */
    public String getMetaDataValue(Context context, String key) {
        // Stays null when the package is not found, the manifest has no meta-data block, or the
        // key is absent.
        String metaValue = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = null;
            if (null != applicationInfo) {
                metaData = applicationInfo.metaData;
            }

            if (null != metaData) {
                metaValue = metaData.getString(key);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return metaValue;
    }


    /**
     * The main version's Version: isUpdate "UnForce" is an optional update, "No" none, any other
     * value a forced one.
     */
    public void updateVersion(final Activity context, Version version){
        final String link = version.getUpdateUrl();
        if(!TextUtils.isEmpty(link)){
             // Keeps the text after the last slash, so "a/b/app.apk" gives "app.apk"; with no
             // slash lastIndexOf is -1, so the whole link is kept.
             mFilePath = link.substring(link.lastIndexOf("/") + 1);
            // Created whenever the link is non-empty, even when isUpdate is "No" and no dialog
            // follows.
            updateDataTask = new UpdateDataTask(context, mFilePath);

            // A null isUpdate also lands here, since neither equals check matches null, so it is
            // treated as forced. The forced prompt has empty cancel text and a null cancel
            // listener.
            if(!"UnForce".equals(version.getIsUpdate()) && !"No".equals(version.getIsUpdate())){
                 dialog = DialogManager.getInstance().showMessageDialog(context, "发现新的版本请更新！", "", context.getString(R.string.ok), 1, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the full link, while the task itself was given only the file
                        // name.
                        updateDataTask.execute(link);
                        DialogManager.getInstance().closeDialog(dialog);
                    }
                });

            }else if("UnForce".equals(version.getIsUpdate())){
                 dialog = DialogManager.getInstance().showMessageDialog(context, "发现新的版本是否更新？", context.getString(R.string.cancel), context.getString(R.string.ok), 2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes whatever the shared dialog field holds at click time.
                        DialogManager.getInstance().closeDialog(dialog);
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDataTask.execute(link);
                        DialogManager.getInstance().closeDialog(dialog);
                    }
                });
            }
        }

    }
}

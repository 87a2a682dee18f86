/*
 * Singleton that checks and requests runtime permissions through PermissionX and can open this
 * app's system settings page. isGranted checks each permission against the application context.
 * The two request variants differ in their dialogs and callbacks: the first shows explain and
 * go-to-settings dialogs and calls back only when every permission is granted; the second
 * registers empty dialog handlers and calls back with either granted or the denied list.
 */
package com.galnelor.fnc.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.interfaces.OnPermissionListener;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.List;

public class PermissionUtils {

    private PermissionUtils() {
    }

    public static PermissionUtils getInstance() {
        return PermissionUtilsHolder.mInstance;
    }

    /**
     * The instance is created when this holder class is first initialised, which happens on the
     * first getInstance call.
     */
    public static class PermissionUtilsHolder {
        public static PermissionUtils mInstance = new PermissionUtils();
    }

    /**
     * Determines if the permissions are granted.
     *
     * @param permissions The permissions.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public boolean isGranted(final String... permissions) {
        // Stops at the first permission that is not granted; an empty argument list returns true.
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    private boolean isGranted(final String permission) {
        // Below Android M, permissions are granted at install time, so they count as granted
        // without a check.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || ContextCompat.checkSelfPermission(MyApplication.getApplication(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Launch the application's details settings.
     */
    public void launchAppDetailsSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + MyApplication.getApplication().getPackageName()));
        // The activity is started from the application context, not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        MyApplication.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void request(FragmentActivity activity, OnPermissionListener listener, int resultCode, String... permissions) {
        PermissionX.init(activity)
                .permissions(permissions).onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) ->
                        scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白"))
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                        scope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白"))
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    // If any permission is denied, no callback is made at all; resultCode is only
                    // passed back so the listener can tell requests apart.
                    if (allGranted) {
                        if (listener != null) {
                            listener.onActionGranted(grantedList, resultCode);
                        }
                    }
                });
    }

    public void request(FragmentActivity activity, RequestCallBack requestCallBack, int resultCode, String... permissions) {
        PermissionX.init(activity)
                .permissions(permissions).onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                })
                .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                    if (allGranted) {
                        if (requestCallBack != null) {
                            requestCallBack.granted();
                        }
                    } else {
                        if (requestCallBack != null) {
                            requestCallBack.denied(deniedList);
                        }
                    }
                });
    }

    public interface RequestCallBack {
        void granted();

        void denied(List<String> deniedList);
    }
}

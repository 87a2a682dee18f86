/*
 * Helpers that read device and app state from system services and the package manager. getUniqueId
 * keeps its value in preferences, so it stays the same across launches and changes only when the
 * app data is cleared.
 */
package com.galnelor.fnc.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.ProxyInfo;
import android.os.Build;

import com.galnelor.fnc.common.MyApplication;

import java.util.UUID;

public class AppUtils {
    /**
     * Changing this key would make existing installations mint a new id on their next call.
     */
    private static final String KEY_UNIQUE_ID = "app_unique_id";

    /** A random UUID without dashes. */
    public static String getUUID() {
        // For example, a UUID of 36 characters becomes 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** An id made once per installation and kept in preferences (the push alias). */
    public static String getUniqueId() {
        Context context = MyApplication.getApplication();
        // The "" default makes the first call after install create and save an id.
        String id = (String) PreferencesUtils.get(context, KEY_UNIQUE_ID, "");
        if (StringUtils.isEmpty(id)) {
            id = getUUID();
            PreferencesUtils.put(context, KEY_UNIQUE_ID, id);
        }
        return id;
    }

    public static String getVerName(Context context) {
        try {
            // Reads the version of this app's own package; it gives "" if that lookup fails.
            return StringUtils.strSafe(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean isGpsEnable(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off rather than throwing.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isInstall(Context context, String packageName) {
        try {
            // Finding any package info means the package is installed; a lookup failure means it
            // is not.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the network has an HTTP proxy set. */
    public static boolean isWifiProxy(Context context) {
        // On API 23 and above, the default proxy counts only with a non-empty host and a positive
        // port. Older versions fall back to the JVM system property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            ProxyInfo proxy = cm == null ? null : cm.getDefaultProxy();
            return proxy != null && StringUtils.isNotEmpty(proxy.getHost()) && proxy.getPort() > 0;
        }
        return StringUtils.isNotEmpty(System.getProperty("http.proxyHost"));
    }
}

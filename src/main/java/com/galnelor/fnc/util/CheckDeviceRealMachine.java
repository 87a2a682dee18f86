/*
 * Returns true as soon as any one Build field matches one of the listed emulator markers.
 */
package com.galnelor.fnc.util;

import android.content.Context;
import android.os.Build;

/**
 * Emulator detection from the build properties.
 */
public class CheckDeviceRealMachine {

    /** true when the device looks like an emulator. */
    public static boolean verify(Context context) {
        // goldfish and ranchu are hardware names of the standard Android emulator. Brand and
        // device must both start with generic, the only check that needs two fields to match.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.MANUFACTURER.contains("Genymotion")
                || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu")
                || Build.HARDWARE.contains("vbox86") || Build.PRODUCT.startsWith("sdk")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }
}

/*
 * A root check that looks at the build tags first, then for su binaries in a fixed list of paths.
 */
package com.galnelor.fnc.util;

import android.os.Build;

import java.io.File;

public class CheckRootUtils {
    /**
     * Checked in order; the first path that exists returns true.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/su/bin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/sd/xbin/su"};

    /** A test-keys build or an su binary in a known place. */
    public static boolean isDeviceRooted() {
        // TAGS can be null, so it is guarded before the substring test.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for the Aliyun push SDK (not served by any registry): the push service is a host outside the
// app and there is none on this device, so every call reports that it failed.
package com.alibaba.sdk.android.push;

import android.content.Context;

public class CloudPushService {
    private static final String NO_SERVICE = "no push service on this device";

    private static void fail(CommonCallback callback) {
        if (callback != null) {
            callback.onFailed("-1", NO_SERVICE);
        }
    }

    public void register(Context context, CommonCallback callback) {
        fail(callback);
    }

    public void addAlias(String alias, CommonCallback callback) {
        fail(callback);
    }

    public void removeAlias(String alias, CommonCallback callback) {
        fail(callback);
    }

    public void bindAccount(String account, CommonCallback callback) {
        fail(callback);
    }

    public void unbindAccount(CommonCallback callback) {
        fail(callback);
    }

    /** Removes the notifications the service posted; it posted none. */
    public void clearNotifications() {
    }
}

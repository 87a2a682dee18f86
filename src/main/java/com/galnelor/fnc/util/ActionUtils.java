package com.galnelor.fnc.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ActionUtils {

    /** Opens the dialer with the number filled in (no call permission needed). */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + StringUtils.strSafe(phone)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

// Stand-in for the TalkingData analytics SDK (not served by any registry): records nothing.
package com.tendcloud.tenddata;

import android.content.Context;

public class TalkingDataSDK {
    public static void onPageBegin(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onLogin(String profileId, TalkingDataProfile profile) {
    }

    public static void onRegister(String profileId, TalkingDataProfile profile, String invitationCode) {
    }

    public static void onError(Context context, Throwable throwable) {
    }
}

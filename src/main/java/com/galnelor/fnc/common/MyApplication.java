package com.galnelor.fnc.common;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.galnelor.fnc.R;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.RabbitMQManager;
import com.galnelor.fnc.util.LogUtils;

/**
 * The Application. Backend and broker addresses come from the system properties fnc.baseUrl /
 * fnc.mqUrl, else from the resources base_url / mq_url (res/values/config.xml). The SDKs start only
 * once the privacy agreement is accepted.
 */
public class MyApplication extends Application {

    private static final String TAG = "MyApplication";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8089/";
    private static final String DEFAULT_MQ_URL = "amqp://guest:guest@127.0.0.1:5672";

    private static MyApplication sInstance;
    private static Handler sHandler;

    private int mStartedActivities;
    private boolean mUnRead;
    private boolean mSdkStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        // The chat broker's connection factory; RabbitMQManager subscribes with it.
        RabbitMQManager.getInstance().init();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                mStartedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                mStartedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        if (AccountManager.getInstance().isPrivateAgreement()) {
            initSDK();
        }
    }

    public static MyApplication getApplication() {
        return sInstance;
    }

    public static synchronized Handler getMyAppHandler() {
        if (sHandler == null) {
            sHandler = new Handler(Looper.getMainLooper());
        }
        return sHandler;
    }

    /** Backend base URL, always ending in "/". Works before onCreate too. */
    public static String getBaseUrl() {
        String url = setting("fnc.baseUrl", R.string.base_url, DEFAULT_BASE_URL);
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getMQUrl() {
        return setting("fnc.mqUrl", R.string.mq_url, DEFAULT_MQ_URL);
    }

    public static String getAgoraAppId() {
        return setting("fnc.agoraAppId", R.string.agora_app_id, "");
    }

    private static String setting(String property, int resId, String fallback) {
        String value = System.getProperty(property);
        if (value != null && !value.isEmpty()) {
            return value;
        }
        if (sInstance != null) {
            return sInstance.getString(resId);
        }
        return fallback;
    }

    /** Starts the push service; called once the privacy agreement is accepted. */
    public void initSDK() {
        if (mSdkStarted) {
            return;
        }
        mSdkStarted = true;
        PushServiceFactory.init(this);
        PushServiceFactory.getCloudPushService().register(this, callback("register"));
    }

    /** True while no activity of the app is started (visible). */
    public boolean isBackground() {
        return mStartedActivities <= 0;
    }

    public boolean isUnRead() {
        return mUnRead;
    }

    public void setUnRead(boolean unRead) {
        mUnRead = unRead;
    }

    public static void aliPushAddAlias(String alias) {
        push().addAlias(alias, callback("addAlias"));
    }

    public static void aliPushRemoveAlias(String alias) {
        push().removeAlias(alias, callback("removeAlias"));
    }

    public static void aliPushBindAccount(String account) {
        push().bindAccount(account, callback("bindAccount"));
    }

    public static void aliPushUnbindAccount() {
        push().unbindAccount(callback("unbindAccount"));
    }

    public static void clearAllAliPush() {
        push().clearNotifications();
    }

    private static CloudPushService push() {
        return PushServiceFactory.getCloudPushService();
    }

    private static CommonCallback callback(String action) {
        return new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                LogUtils.d(TAG, "push " + action + " ok: " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                LogUtils.e(TAG, "push " + action + " failed: " + errorCode + " " + errorMessage);
            }
        };
    }
}

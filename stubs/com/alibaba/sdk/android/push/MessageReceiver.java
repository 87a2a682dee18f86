// Stand-in for the Aliyun push SDK (not served by any registry): the receiver base the push service's broadcasts reach.
// The service is a host outside the app, so nothing is delivered by this stand-in itself; onReceive hands each broadcast
// (the manifest's actions) to the matching callback. The extras' keys are this stand-in's own: title, summary,
// extraMap (a JSON object), messageId, content, openType, openActivity, openUrl, and type ("message" or "inApp" on
// RECEIVE, "noAction" on NOTIFICATION_OPENED).
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = String.valueOf(intent.getStringExtra("type"));
        String title = intent.getStringExtra("title");
        String summary = intent.getStringExtra("summary");
        String extraMap = intent.getStringExtra("extraMap");
        switch (String.valueOf(intent.getAction())) {
            case "com.alibaba.sdk.android.push.RECEIVE":
                if (type.equals("message")) {
                    onMessage(context, new CPushMessage(intent.getStringExtra("messageId"), title, intent.getStringExtra("content")));
                } else if (type.equals("inApp")) {
                    onNotificationReceivedInApp(context, title, summary, map(extraMap), intent.getIntExtra("openType", 0),
                            intent.getStringExtra("openActivity"), intent.getStringExtra("openUrl"));
                } else {
                    onNotification(context, title, summary, map(extraMap));
                }
                break;
            case "com.alibaba.push2.action.NOTIFICATION_OPENED":
                if (type.equals("noAction")) {
                    onNotificationClickedWithNoAction(context, title, summary, extraMap);
                } else {
                    onNotificationOpened(context, title, summary, extraMap);
                }
                break;
            case "com.alibaba.push2.action.NOTIFICATION_REMOVED":
                onNotificationRemoved(context, intent.getStringExtra("messageId"));
                break;
        }
    }

    private static Map<String, String> map(String json) {
        if (json == null) return null;
        try {
            JSONObject o = new JSONObject(json);
            Map<String, String> map = new HashMap<>();
            for (Iterator<String> keys = o.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, o.optString(key));
            }
            return map;
        } catch (JSONException e) {
            return null;
        }
    }

    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    public void onMessage(Context context, CPushMessage message) {
    }

    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                               int openType, String openActivity, String openUrl) {
    }

    protected void onNotificationRemoved(Context context, String messageId) {
    }
}

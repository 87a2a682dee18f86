/*
 * Request holder naming who receives a notification and under which business type, with three
 * fixed notify type strings collected for lint checking.
 */
package com.galnelor.fnc.entity.request;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NotifySendParam {
    public static final String NOTIFY_TYPE_USER_ONLINE = "user-online";
    public static final String NOTIFY_TYPE_PAT_AGREE_BEGIN = "pat-agree-begin";
    public static final String NOTIFY_TYPE_PAT_REJECT_BEGIN = "pat-reject-begin";

    /**
     * Lint flags a String marked NotifyType that is not one of these three constants; with SOURCE
     * retention nothing is checked at run time, and no field in this class carries the annotation.
     */
    @StringDef({
            NOTIFY_TYPE_USER_ONLINE,
            NOTIFY_TYPE_PAT_AGREE_BEGIN,
            NOTIFY_TYPE_PAT_REJECT_BEGIN,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotifyType {
    }

    /**
     * 接收消息客户端的userid，单聊则是患者的userid或者是group对应的id值（订单的batchFlow
     */
    private String notifyTopic;
    /**
     * 接收消息的客户端对应业务类型，可参考服务端notifyBizType枚举类
     */
    private String notifyBizType;

    public String getNotifyTopic() {
        return notifyTopic;
    }

    public void setNotifyTopic(String notifyTopic) {
        this.notifyTopic = notifyTopic;
    }

    public String getNotifyBizType() {
        return notifyBizType;
    }

    public void setNotifyBizType(String notifyBizType) {
        this.notifyBizType = notifyBizType;
    }
}

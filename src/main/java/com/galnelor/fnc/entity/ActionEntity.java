/*
 * Plain data holder for an action: a service type, a target URL, and flow identifiers for an item,
 * a push message and a knowledge-base article, all kept as strings. Values come in through the
 * all-fields constructor, or through setters after the no-argument one, and are returned
 * unchanged; nothing is validated or derived.
 */
package com.galnelor.fnc.entity;

public class ActionEntity {

    //服务类型
    private String type;

    //跳转url
    private String actionUrl;

    //item流水号
    private String itemFlow;

    //消息推送流水号
    private String pushFlow;

    //知识库文章流水号
    private String articleFlow;

    /**
     * Leaves every field null until the setters fill it in.
     */
    public ActionEntity() {
    }

    public ActionEntity(String type, String actionUrl, String itemFlow, String pushFlow, String articleFlow) {
        this.type = type;
        this.actionUrl = actionUrl;
        this.itemFlow = itemFlow;
        this.pushFlow = pushFlow;
        this.articleFlow = articleFlow;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public String getItemFlow() {
        return itemFlow;
    }

    public void setItemFlow(String itemFlow) {
        this.itemFlow = itemFlow;
    }

    public String getPushFlow() {
        return pushFlow;
    }

    public void setPushFlow(String pushFlow) {
        this.pushFlow = pushFlow;
    }

    public String getArticleFlow() {
        return articleFlow;
    }

    public void setArticleFlow(String articleFlow) {
        this.articleFlow = articleFlow;
    }
}

/*
 * Carries one page of a visit's chat history: the messages, a text flag for whether more remain,
 * the question they belong to, and settings and switches for buying follow-up packages. All flags
 * and time limits are Strings, so nothing here parses them and unset values read null.
 */
package com.galnelor.fnc.entity.response;

import java.util.ArrayList;
import java.util.List;

public class VisitChatDetailRespEntity {
    private String hasMore;//没有更多聊天记录
    private List<VisitChatMsg> chatList;//聊天记录详情列表
    private String topMessage;//在线时间
    private Question question;//单次开始时间 单次结束时间
    /**
     * This is declared as ArrayList rather than List, so its setter takes only an ArrayList;
     * chatList, by contrast, accepts any List.
     */
    private ArrayList<RequestionBuySetting> questionBuySettingList;//复诊购买设置
    private String firstDetailFlow;//当向此接口传入的 detailFlow 为空时，会以此就诊为起点，往后获取 chatList，并在 chatList 第一个元素之前新增一条元素为第一次交流的信息
    /**
     * The two similarly named time-limit strings are independent fields, each with its own
     * accessor pair, and nothing here derives one from the other.
     */
    private String showBuyPackageLimitTime;
    private String isShowBuyPackage;//续方质量包套餐 是否显示套餐
    private String showBuyPackageLimitTimeTime;

    public ArrayList<RequestionBuySetting> getQuestionBuySettingList() {
        return questionBuySettingList;
    }

    public void setQuestionBuySettingList(ArrayList<RequestionBuySetting> questionBuySettingList) {
        this.questionBuySettingList = questionBuySettingList;
    }

    public String getIsShowBuyPackage() {
        return isShowBuyPackage;
    }

    public void setIsShowBuyPackage(String isShowBuyPackage) {
        this.isShowBuyPackage = isShowBuyPackage;
    }

    public String getShowBuyPackageLimitTime() {
        return showBuyPackageLimitTime;
    }

    public void setShowBuyPackageLimitTime(String showBuyPackageLimitTime) {
        this.showBuyPackageLimitTime = showBuyPackageLimitTime;
    }

    public String getShowBuyPackageLimitTimeTime() {
        return showBuyPackageLimitTimeTime;
    }

    public void setShowBuyPackageLimitTimeTime(String showBuyPackageLimitTimeTime) {
        this.showBuyPackageLimitTimeTime = showBuyPackageLimitTimeTime;
    }

    public String getFirstDetailFlow() {
        return firstDetailFlow;
    }

    public void setFirstDetailFlow(String firstDetailFlow) {
        this.firstDetailFlow = firstDetailFlow;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }

    public String getTopMessage() {
        return topMessage;
    }

    public void setTopMessage(String topMessage) {
        this.topMessage = topMessage;
    }

    public String getHasMore() {
        return hasMore;
    }

    public void setHasMore(String hasMore) {
        this.hasMore = hasMore;
    }

    public List<VisitChatMsg> getChatList() {
        return chatList;
    }

    /**
     * This stores the given list reference without copying.
     */
    public void setChatList(List<VisitChatMsg> chatList) {
        this.chatList = chatList;
    }
}

/*
 * Groups everything one consultation detail screen needs: the Question itself, the pre-visit
 * answers in PreInfoBean and an ordered list of DetailListBean entries, plus three text fields for
 * the whole response. The nested beans are plain holders with getters and setters. Lists are kept
 * by reference, so changes made through a getter's result show up in this object.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class QuestionDetailRespEntity {
    /**
     * These three strings hold text as given; payTip and questionLimitTime share names with fields
     * in QuestionInfo, but nothing here links the two classes.
     */
    private String topMessage;
    private String payTip;
    private String questionLimitTime;

    /**
     * Stays null until set, so callers must check it before reading any Question field.
     */
    private Question question;
    private PreInfoBean preInfo;
    /**
     * Entries keep the order of the list that was set; the field is null, not empty, when nothing
     * was supplied.
     */
    private List<DetailListBean> detailList;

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

    public String getQuestionLimitTime() {
        return questionLimitTime;
    }

    public void setQuestionLimitTime(String questionLimitTime) {
        this.questionLimitTime = questionLimitTime;
    }

    public String getPayTip() {
        return payTip;
    }

    public void setPayTip(String payTip) {
        this.payTip = payTip;
    }

    public PreInfoBean getPreInfo() {
        return preInfo;
    }

    public void setPreInfo(PreInfoBean preInfo) {
        this.preInfo = preInfo;
    }

    /**
     * Returns the stored list itself with no copy, so adding to or removing from the result
     * changes this object.
     */
    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailListBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Holds one string per pre-visit item, unlike QuestionPreInfoRespEntity.PreInfosItem, which
     * keeps lists of earlier answers for the same items.
     */
    public static class PreInfoBean {
        /**
         * symptom : q
         * duration : 2
         * pastMedicalHistory :
         * allergicHistory :
         * drugUse : Yes
         */

        private String symptom;
        /**
         * Kept as free text, with no unit or number parsed out of it.
         */
        private String duration;
        private String pastMedicalHistory;
        private String allergicHistory;
        /**
         * A Yes/No style string, so test it with "Yes".equals(drugUse) to stay null-safe.
         */
        private String drugUse;

        public String getSymptom() {
            return symptom;
        }

        public void setSymptom(String symptom) {
            this.symptom = symptom;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getPastMedicalHistory() {
            return pastMedicalHistory;
        }

        public void setPastMedicalHistory(String pastMedicalHistory) {
            this.pastMedicalHistory = pastMedicalHistory;
        }

        public String getAllergicHistory() {
            return allergicHistory;
        }

        public void setAllergicHistory(String allergicHistory) {
            this.allergicHistory = allergicHistory;
        }

        public String getDrugUse() {
            return drugUse;
        }

        public void setDrugUse(String drugUse) {
            this.drugUse = drugUse;
        }
    }

    /**
     * One entry in the exchange; an entry can carry text, photo URLs, audio info and link info at
     * once, and any of these can be null.
     */
    public static class DetailListBean {

        /**
         * detailTypeId is the code and detailTypeName its display text; nothing checks that they
         * agree.
         */
        private String detailTypeId;
        /**
         * 发送者类型名称
         */
        private String detailTypeName;

        /**
         * questionDetailFlow : 2e200d14272511e8a4c8524000476541
         * questionCount : 1
         * senderTypeId : Doctor
         * detailContent : 医生未回复
         * detailDatetime : 10-26 14:23
         */
        private String questionCount;

        /**
         * Both references stay null when the entry has no audio or link content, so check them
         * before use.
         */
        private AudioInfo audioInfo;
        private UrlInfo urlInfo;
        //每次聊天内容的唯一标识
        private String questionDetailFlow;

        /**
         * 发送者
         */
        private String senderTypeId;
        /**
         * Stored as given, with no length or content checks.
         */
        private String detailContent;
        /**
         * The timestamp is text and is never parsed, so sorting by it is string order and not time
         * order.
         */
        private String detailDatetime;
        /**
         * 图片链接 网络地址
         */
        private List<String> photoUrlList;

        public String getDetailTypeId() {
            return detailTypeId;

        }

        public void setDetailTypeId(String detailTypeId) {
            this.detailTypeId = detailTypeId;
        }

        public String getDetailTypeName() {
            return detailTypeName;
        }

        public void setDetailTypeName(String detailTypeName) {
            this.detailTypeName = detailTypeName;
        }

        public AudioInfo getAudioInfo() {
            return audioInfo;
        }

        public void setAudioInfo(AudioInfo audioInfo) {
            this.audioInfo = audioInfo;
        }

        public UrlInfo getUrlInfo() {
            return urlInfo;
        }

        public void setUrlInfo(UrlInfo urlInfo) {
            this.urlInfo = urlInfo;
        }

        public String getQuestionDetailFlow() {
            return questionDetailFlow;
        }

        public void setQuestionDetailFlow(String questionDetailFlow) {
            this.questionDetailFlow = questionDetailFlow;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public void setQuestionCount(String questionCount) {
            this.questionCount = questionCount;
        }

        public String getDetailDatetime() {
            return detailDatetime;
        }

        public void setDetailDatetime(String detailDatetime) {
            this.detailDatetime = detailDatetime;
        }

        public String getDetailContent() {
            return detailContent;
        }

        public void setDetailContent(String detailContent) {
            this.detailContent = detailContent;
        }

        /**
         * Returns the raw sender code, to be compared by exact string match.
         */
        public String getSenderTypeId() {
            return senderTypeId;
        }

        public void setSenderTypeId(String senderTypeId) {
            this.senderTypeId = senderTypeId;
        }

        /**
         * Returns the stored list reference; null means no list was set, which callers must tell
         * apart from an empty list.
         */
        public List<String> getPhotoUrlList() {
            return photoUrlList;
        }

        public void setPhotoUrlList(List<String> photoUrlList) {
            this.photoUrlList = photoUrlList;
        }
    }
}

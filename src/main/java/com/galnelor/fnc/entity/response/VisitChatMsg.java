/*
 * Represents one entry in a visit chat. senderTypeId and detailTypeId are plain Strings that
 * callers compare against the SENDER_TYPE_ and DETAIL_TYPE_ constants. Alongside the text content,
 * an entry may hold photoUrlList, advice, mrDetail, audioInfo or urlInfo; none is required and
 * each defaults to null, so a reader must check before use.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class VisitChatMsg {
    /**
     * These are the values for detailTypeId; the field is a free String, so values outside these
     * constants can still arrive.
     */
    public static final String DETAIL_TYPE_ADVICE = "Advice";//详情类型Id 处方
    public static final String DETAIL_TYPE_HINT = "Hint";//详情类型Id 仅提示
    public static final String DETAIL_TYPE_AUDIO = "Audio";//详情类型Id 音频
    public static final String DETAIL_TYPE_INFO = "Info";//详情类型Id 信息
    public static final String DETAIL_TYPE_TXTIMG = "TxtImg";//详情类型Id 文本图片
    public static final String DETAIL_TYPE_URL = "Url";
    /**
     * These are the values for senderTypeId, matched with equals in the same way.
     */
    public static final String SENDER_TYPE_DOC = "Doc";//发送类型 医生
    public static final String SENDER_TYPE_PAT = "Pat";//发送者 患者
    public static final String SENDER_TYPE_SYS = "Sys";//发送者 系统
    public static final String SENDER_TYPE_TIP = "Tip";//发送者 提示

    private String questionDetailFlow;// 本地生成

    private String detailDatetime;//详情时间
    private String detailContent;//详情内容
    private String senderTypeId;//发送类型Id Pat (患者) Doc(医生) Sys(系统)
    private String senderSexId;//发送者性别Id
    private String senderName;//发送者名称
    private String detailTypeId;//详情类型Id Info(信息) Advice(处方) Image(图片) Audio(音频) TxtImg(文本图片)
    private String detailTypeName;//详情类型名称 （实际与 Id 中文相同）

    /**
     * List fields and payload objects are kept by reference; the getters return the same instances
     * the setters received.
     */
    private List<String> photoUrlList;//图片地址数组，如没有，则为空
    private VisitAdvice advice;//处方详情，如没有，则为空，照片上面的那个列表信息
    private Mr mrDetail;//若其他人已经开药+开检查，处方检查有单据，也就诊详情信息
    private String detailNum;//详情编号
    private AudioInfo audioInfo;//音频信息，如没有，则为空
    private UrlInfo urlInfo;

    public UrlInfo getUrlInfo() {
        return urlInfo;
    }

    public void setUrlInfo(UrlInfo urlInfo) {
        this.urlInfo = urlInfo;
    }

    public String getDetailNum() {
        return detailNum;
    }

    public void setDetailNum(String detailNum) {
        this.detailNum = detailNum;
    }

    public AudioInfo getAudioInfo() {
        return audioInfo;
    }

    public void setAudioInfo(AudioInfo audioInfo) {
        this.audioInfo = audioInfo;
    }

    public String getQuestionDetailFlow() {
        return questionDetailFlow;
    }

    /**
     * This is the only constructor, so Java adds no no-argument one and every new instance must be
     * given its detail time; the other fields start null until their setters run. A null argument
     * is accepted and stored as is.
     */
    public VisitChatMsg(String detailDatetime) {
        this.detailDatetime = detailDatetime;
    }
    public void setQuestionDetailFlow(String questionDetailFlow) {
        this.questionDetailFlow = questionDetailFlow;
    }

    public String getDetailDatetime() {
        return detailDatetime;
    }

    /**
     * This overwrites the value given to the constructor.
     */
    public void setDetailDatetime(String detailDatetime) {
        this.detailDatetime = detailDatetime;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public String getSenderTypeId() {
        return senderTypeId;
    }

    public void setSenderTypeId(String senderTypeId) {
        this.senderTypeId = senderTypeId;
    }

    public String getSenderSexId() {
        return senderSexId;
    }

    public void setSenderSexId(String senderSexId) {
        this.senderSexId = senderSexId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    /**
     * Compare the result with equals against a DETAIL_TYPE_ constant; it is null if never set.
     */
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

    public Mr getMrDetail() {
        return mrDetail;
    }

    public void setMrDetail(Mr mrDetail) {
        this.mrDetail = mrDetail;
    }

    public VisitAdvice getAdvice() {
        return advice;
    }

    public void setAdvice(VisitAdvice advice) {
        this.advice = advice;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    /**
     * This stores the list reference as given, without copying.
     */
    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public @interface SenderType {
    }

    public @interface DetailType {
    }


}

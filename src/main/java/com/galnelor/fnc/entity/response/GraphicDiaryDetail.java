/*
 * Represents one row of an image-text diary, of one of two kinds. A Head row carries the date,
 * title and patient name, sex and birthday text; a Main row carries a thumbnail URL, a full-size
 * URL and a note. Each kind has its own constructor, which fills only that kind's fields and
 * leaves the rest null. sectionType records which kind a row is, and a separate boolean is read
 * through isShowReuploadButton.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

/**
 * 功能说明：图文病历本子              -----所有上传图片使用这个接口
 * 知晓：用户姓名，用户性别，当前日期。------从其他地方传递过来
 */
public class GraphicDiaryDetail  implements Serializable {

    /**
     * The two sectionType values the Javadoc describes. Neither constructor nor setSectionType
     * checks a passed string against them.
     */
    public static final String SECTION_TYPE_HEAD="Head";
    public static final String SECTION_TYPE_MAIN="Main";

    /**
     * Empty marker annotation with no elements; nothing in this class applies it.
     */
    public @interface SectionType{}

    /**
     *     sectionType : Head,
     使用 <首行信息>--- [当前日期]---年龄(性别)的病历----[注意图片------后面]
     使用Head 查询数据的时候，使用时，Head拿出，直接使用，同时肯定，所有的诊前图片都在Main中---------录入的时候记得肯定这点
     */
    /* sectionType : Main
         * imgUrl : 图片地址
         * note :胃口不好 -- [编辑的时候，start sizeReduceTwoFont（两字一行一16）--- Other参考], ---------两个字符为一行，一行占16div
         */
    private String parentDate;//父亲头节点显示黄色的
    private String parentTitle;

    private String patLinkerNameSexDesc;
    private String patLinkerBirthdayDesc;


    private String dailyMrDetailFlow;
    private String imgUrl;
    private String bigImgUrl;
    private String note;// 编辑的时候，start sizeReduceTwoFont（两字一行一16）--- Other参考,两个字符为一行，一行占16div---------


    private String sectionType;

    /**
     * Neither constructor sets it, so every new row starts at false. The accessors follow bean
     * naming for a boolean property called showReuploadButton.
     */
    private boolean isShowReuploadButton;

    public boolean isShowReuploadButton() {
        return isShowReuploadButton;
    }

    public void setShowReuploadButton(boolean showReuploadButton) {
        isShowReuploadButton = showReuploadButton;
    }

    /**
     * Head-row constructor: imgUrl, bigImgUrl and note stay null, so code reading a Head row must
     * not assume it has an image or a note.
     */
    public GraphicDiaryDetail(String dailyMrDetailFlow, String patLinkerNameSexDesc, String patLinkerBirthdayDesc, String parentDate, String parentTitle, String sectionType) {
        this.dailyMrDetailFlow=dailyMrDetailFlow;
        this.patLinkerNameSexDesc=patLinkerNameSexDesc;
        this.patLinkerBirthdayDesc=patLinkerBirthdayDesc;
        this.parentDate=parentDate;
        this.parentTitle=parentTitle;
        this.sectionType=sectionType;
    }

    /**
     * Main-row constructor: parentDate, parentTitle and both patient description fields stay null,
     * and sectionType is stored exactly as passed.
     */
    public GraphicDiaryDetail(String dailyMrDetailFlow, String imgUrl, String bigImgUrl, String note, String sectionType) {
        this.dailyMrDetailFlow=dailyMrDetailFlow;
        this.imgUrl=imgUrl;
        this.bigImgUrl=bigImgUrl;
        this.note=note;
        this.sectionType=sectionType;
    }

    public String getPatLinkerNameSexDesc() {
        return patLinkerNameSexDesc;
    }

    public void setPatLinkerNameSexDesc(String patLinkerNameSexDesc) {
        this.patLinkerNameSexDesc = patLinkerNameSexDesc;
    }

    public String getPatLinkerBirthdayDesc() {
        return patLinkerBirthdayDesc;
    }

    public void setPatLinkerBirthdayDesc(String patLinkerBirthdayDesc) {
        this.patLinkerBirthdayDesc = patLinkerBirthdayDesc;
    }

    public String getSectionType() {
        return sectionType;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    /**
     * The row's identifier; the Javadoc of GraphicDiary lists such identifiers in delList.
     */
    public void setDailyMrDetailFlow(String dailyMrDetailFlow) {
        this.dailyMrDetailFlow = dailyMrDetailFlow;
    }

    public String getParentDate() {
        return parentDate;
    }

    public void setParentDate(String parentDate) {
        this.parentDate = parentDate;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDailyMrDetailFlow() {
        return dailyMrDetailFlow;
    }

    public String getNote() {
        return note;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBigImgUrl() {
        return bigImgUrl;
    }

    public void setBigImgUrl(String bigImgUrl) {
        this.bigImgUrl = bigImgUrl;
    }


    @Override
    public String toString() {
        // Prints only the two image URLs, so rows with the same images but different notes or
        // section types look alike in logs.
        return "GraphicDiaryDetail{" +
                "imgUrl='" + imgUrl + '\'' +
                ", bigImgUrl='" + bigImgUrl + '\'' +
                '}';
    }
}

/*
 * Carries one doctor or pharmacist record from a server response as a serializable bean. It holds
 * identity, hospital and department, profile text, tags, score, favourite state, certificate
 * display, and the question (image-text) and visit (video) consultation settings with their flags,
 * counts, free markers and prices. Almost every member is a plain getter or setter over one field.
 * Prices, counts and Y/N flags mostly stay as raw strings that callers must parse or compare. A
 * second set of accessors near the end exposes the same data under older names: doctorFlow,
 * doctorName and doctorTitle read the user fields, while favoriteNum and doctorScore read favorNum
 * and userScore.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class Doctor implements Serializable {

    /**
     * Values to compare against typeId to tell a pharmacist from a doctor; nothing in this class
     * reads typeId, so that comparison is left to callers and must use equals on the strings.
     */
    public static final String TYPE_ID_DRUGGIST = "Druggist";
    public static final String TYPE_ID_DOCTOR = "Doctor";

    /**
     * Empty marker annotation with no elements and no retention policy given; nothing in this
     * class applies it, so it adds no check on typeId values.
     */
    public @interface DoctorTypeId {
    }

    /**
     * userFlow : 用户流水号，收藏会用到
     * userName : 用户名字
     * userTitle : 用户职称
     * orgIntroduction : 个人简介
     * imgUrl : 头像
     * hosName : 医生所属的医院
     * deptName : 出诊科别
     * typeId : Doctor  --------- 判断是否是药师的，如果是TYPE_ID_DRUGGIST:药师
     * regVideoNum : 33   --------- 视频数量：如果大于0，就需要展示视频查看
     * regVideoPrice : 10.00 ---------- 预约视频问诊：如果没有（-1），就不显示预约视频问诊
     * userGood : 擅长
     * userInfo : 医生说明
     * <p>
     * 虚拟按钮所需内容：
     * questionFlag：Y/N   ---- 快速问诊状态
     * visitFlag：Y/N  ----- 预约问诊状态
     * questionServiceTypeId : 快速问诊-------------图文用
     * visitServiceTypeId : 预约问诊-------------视频用
     * <p>
     * 拒绝加号所需内容：
     * question1Flag：Y/N   ---- 跳转指向page2
     * visit1Flag：Y/N  ----- 跳转指向page2
     * <p>
     * 点击跳转所需内容：[page2页面]
     * questionIsFree : 是否免费：Y--是免费；N--不是免费
     * questionNum：---赠送次数
     * questionPrice：---价格
     * questionEndPrice:---赠送结束日期
     * <p>
     * 换行跳转所需内容：
     * visitIsFree
     * visitPrice
     * visitNum
     * visitEndPrice
     * <p>
     * <p>
     * ------------------------------------------------------------------------------
     * 是图文还不是视频---针对药店及患者端不展示 视频按钮
     * showCert : Y
     * certUrl : 证书图片地址
     */

    private String userFlow;
    private String userName;
    private String userTitle;
    private String typeId;

    //进入后是否收藏
    private String favorStatus;
    private String orgIntroduction;
    private String imgUrl;
    private String hosName;
    private String deptName;
    /**
     * A primitive int, so it reads 0 when never set, which under the Javadoc's rule means no video
     * entry is shown.
     */
    private int regVideoNum;
    /**
     * Kept as text such as "10.00"; the Javadoc's -1 marker for no video booking has to be
     * recognised by comparing or parsing this string, not by a numeric check here.
     */
    private String regVideoPrice;
    private String userGood;
    private String userInfo;
    /**
     * setUserTags stores the caller's list reference as given, so later changes to that list show
     * through this object.
     */
    private List<String> userTags;

    //是否展示证书
    private String showCert;
    /**
     * Read alongside showCert, which is a Y/N string rather than a boolean, so both need a text
     * comparison before the certificate image is used.
     */
    private String certUrl;
    /**
     * Y/N text; the Javadoc pairs it with questionServiceTypeId for the image-text consultation
     * and with question1Flag for the jump to the second page.
     */
    private String questionFlag;
    //使用单问诊：N--没入口；Y--有入口
    private String visitFlag;
    /**
     * Counts and prices for both consultation kinds are strings, so values such as "3" or "10.00"
     * must be parsed before arithmetic, and each stays null until set.
     */
    private String questionNum;
    private String visitNum;
    private String questionIsFree;
    private String visitIsFree;
    private String question1Flag;
    private String visit1Flag;
    private String questionPrice;
    private String visitPrice;
    private String questionEndPrice;
    private String visitEndPrice;
    private String questionServiceTypeId; //图文用
    private String visitServiceTypeId; //视频用

    /**
     * Primitive int behind both getFavorNum and the older getFavoriteNum, so it reads 0 when never
     * set.
     */
    private int favorNum;

    public String getShowCert() {
        return showCert;
    }

    public void setShowCert(String showCert) {
        this.showCert = showCert;
    }

    public String getCertUrl() {
        return certUrl;
    }

    public void setCertUrl(String certUrl) {
        this.certUrl = certUrl;
    }

    public String getQuestionServiceTypeId() {
        return questionServiceTypeId;
    }

    public void setQuestionServiceTypeId(String questionServiceTypeId) {
        this.questionServiceTypeId = questionServiceTypeId;
    }

    public String getVisitServiceTypeId() {
        return visitServiceTypeId;
    }

    public void setVisitServiceTypeId(String visitServiceTypeId) {
        this.visitServiceTypeId = visitServiceTypeId;
    }

    public String getQuestionIsFree() {
        return questionIsFree;
    }

    public void setQuestionIsFree(String questionIsFree) {
        this.questionIsFree = questionIsFree;
    }

    public String getVisitIsFree() {
        return visitIsFree;
    }

    public void setVisitIsFree(String visitIsFree) {
        this.visitIsFree = visitIsFree;
    }

    public List<String> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }

    public String getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(String questionNum) {
        this.questionNum = questionNum;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public void setVisitNum(String visitNum) {
        this.visitNum = visitNum;
    }

    public String getQuestionFlag() {
        return questionFlag;
    }

    public void setQuestionFlag(String questionFlag) {
        this.questionFlag = questionFlag;
    }

    public String getVisitFlag() {
        return visitFlag;
    }

    public void setVisitFlag(String visitFlag) {
        this.visitFlag = visitFlag;
    }

    public String getQuestionPrice() {
        return questionPrice;
    }

    public void setQuestionPrice(String questionPrice) {
        this.questionPrice = questionPrice;
    }

    public String getVisitPrice() {
        return visitPrice;
    }

    public void setVisitPrice(String visitPrice) {
        this.visitPrice = visitPrice;
    }

    public String getQuestion1Flag() {
        return question1Flag;
    }

    public void setQuestion1Flag(String question1Flag) {
        this.question1Flag = question1Flag;
    }

    public String getVisit1Flag() {
        return visit1Flag;
    }

    public void setVisit1Flag(String visit1Flag) {
        this.visit1Flag = visit1Flag;
    }

    public String getQuestionEndPrice() {
        return questionEndPrice;
    }

    public void setQuestionEndPrice(String questionEndPrice) {
        this.questionEndPrice = questionEndPrice;
    }

    public String getVisitEndPrice() {
        return visitEndPrice;
    }

    public void setVisitEndPrice(String visitEndPrice) {
        this.visitEndPrice = visitEndPrice;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getUserFlow() {
        return userFlow;
    }

    public void setUserFlow(String userFlow) {
        this.userFlow = userFlow;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * userScore is declared further down, after these accessors; field order in a Java class body
     * does not affect access, so this compiles and behaves as usual.
     */
    public float getUserScore() {
        return userScore;
    }

    public void setUserScore(float userScore) {
        this.userScore = userScore;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getUserGood() {
        return userGood;
    }

    public void setUserGood(String userGood) {
        this.userGood = userGood;
    }

    /**
     * Feeds getDoctorScore, which doubles and rounds it.
     */
    private float userScore;

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRegVideoNum() {
        return regVideoNum;
    }

    public void setRegVideoNum(int regVideoNum) {
        this.regVideoNum = regVideoNum;
    }

    public int getFavorNum() {
        return favorNum;
    }

    public void setFavorNum(int favorNum) {
        this.favorNum = favorNum;
    }

    public String getRegVideoPrice() {
        return regVideoPrice;
    }

    public void setRegVideoPrice(String regVideoPrice) {
        this.regVideoPrice = regVideoPrice;
    }

    public String getFavorStatus() {
        return favorStatus;
    }

    public void setFavorStatus(String favorStatus) {
        this.favorStatus = favorStatus;
    }

    public String getOrgIntroduction() {
        return orgIntroduction;
    }

    public void setOrgIntroduction(String orgIntroduction) {
        this.orgIntroduction = orgIntroduction;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    /**
     * The older screens name the same fields doctorFlow, doctorName, doctorTitle and favoriteNum.
     * schFlow is the schedule that the older doctor lists carry.
     */
    private String schFlow;

    /**
     * Alias of getUserFlow: it reads userFlow, so old-name and new-name callers always see the
     * same identifier.
     */
    public String getDoctorFlow() {
        return userFlow;
    }

    /**
     * Writes userFlow itself, not a separate field, so setDoctorFlow and setUserFlow overwrite
     * each other and the last call wins.
     */
    public void setDoctorFlow(String doctorFlow) {
        this.userFlow = doctorFlow;
    }

    /**
     * Reads userName, exactly as getUserName does.
     */
    public String getDoctorName() {
        return userName;
    }

    /**
     * Writes userName; interleaved calls to setDoctorName and setUserName keep only the latest
     * value.
     */
    public void setDoctorName(String doctorName) {
        this.userName = doctorName;
    }

    /**
     * Reads userTitle; there is no setDoctorTitle, so the title changes only through setUserTitle.
     */
    public String getDoctorTitle() {
        return userTitle;
    }

    /**
     * Boxes the int favorNum into an Integer, so it never returns null; an unset favorNum yields
     * 0.
     */
    public Integer getFavoriteNum() {
        return favorNum;
    }

    /** userScore (out of 5) on the older ten-point scale, two points a star. */
    public Integer getDoctorScore() {
        // Math.round on a float returns an int with halves rounded up, then autoboxes to Integer.
        // For example, a userScore of 3.7 gives 7.4 and so 7, 4.75 gives 9.5 and so 10, and an
        // unset score of 0 gives 0.
        return Math.round(userScore * 2);
    }

    /**
     * Getter only; no method in this class ever assigns schFlow.
     */
    public String getSchFlow() {
        return schFlow;
    }


    @Override
    public String toString() {
        // Prints identity, type, tags and the question/visit flags, counts and prices. Hospital,
        // department, image, profile text, favourite state, score, certificate, video,
        // free-marker, service-type and schFlow fields are left out of the text.
        return "Doctor{" +
                "userFlow='" + userFlow + '\'' +
                ", userName='" + userName + '\'' +
                ", userTitle='" + userTitle + '\'' +
                ", typeId='" + typeId + '\'' +
                ", userTags=" + userTags +
                ", questionNum='" + questionNum + '\'' +
                ", visitNum='" + visitNum + '\'' +
                ", questionFlag='" + questionFlag + '\'' +
                ", visitFlag='" + visitFlag + '\'' +
                ", question1Flag='" + question1Flag + '\'' +
                ", visit1Flag='" + visit1Flag + '\'' +
                ", questionPrice='" + questionPrice + '\'' +
                ", visitPrice='" + visitPrice + '\'' +
                ", questionEndPrice='" + questionEndPrice + '\'' +
                ", visitEndPrice='" + visitEndPrice + '\'' +
                '}';
    }
}

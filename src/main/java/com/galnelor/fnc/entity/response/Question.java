/*
 * Carries the full state of one consultation as mutable fields, almost all strings, together with
 * constants for the string codes that some of those fields hold. Status, service type, pay status
 * and question type are matched by comparing the id fields with these constants. Each id field has
 * a matching name field for display, and no code derives one from the other or checks that they
 * agree. Setters store their values as given, and toString prints only three fields.
 */
package com.galnelor.fnc.entity.response;

public class Question {
    /**
     * questionStatusId is compared with these four values, by exact case-sensitive match.
     */
    public static final String QUESTION_STATUS_TODO = "Todo";//待问诊  未回复
    public static final String QUESTION_STATUS_DOING = "Doing";//问诊中  已回复 可以聊天

    public static final String QUESTION_STATUS_CLOSED = "Closed";//问诊关闭
    public static final String QUESTION_STATUS_EXPIRED = "Expired";//问诊过期 可以重新发起咨询

    //提问服务类型
    public static final String SERVICE_TYPE_FREE_CLINIC = "FreeClinic"; //义诊
    public static final String SERVICE_TYPE_NORMAL = "Normal"; //普通

    /**
     * These strings are identical to the PAY_STATUS_ constants in QuestionInfo, so a payStatusId
     * taken from either class matches both sets.
     */
    public static final String PAY_STATUS_FAILED = "Failed";   // 交易失败
    public static final String PAY_STATUS_UNPAY = "UnPay";     // 待支付
    public static final String PAY_STATUS_PAYED = "Payed";     // 交易成功

    /**
     * These are the values questionTypeId is compared with.
     */
    public static final String QUESTION_TYPE_VISIT = "Visit"; //就诊人主键
    public static final String QUESTION_TYPE_QUESTION = "Question"; //问诊人主键

    private String orgName;//	机构名称	string
    private String hosName;//	医院名称	string
    private String titleName;//	医生职称	string
    /**
     * Holds one of the QUESTION_TYPE_ constants; questionTypeName is a separate display string
     * that no code keeps in step with it.
     */
    private String questionTypeId;//	提问类型编码（Visit 就诊人主键 ，Question 问诊人主键）	string
    private String payStatusId;//	支付状态编码	string
    private String questionFlow;
    private String registerFlow;//	医生服务详情ID	string
    private String payStatusName;//	支付状态名称	string
    /**
     * Held as text, so any sum or comparison first needs parsing, which fails on null or
     * non-numeric content.
     */
    private String price;//	合计价格（元）	string
    private String questionDateTime;//	问诊内容提问时间	string
    /**
     * Yes/No flags such as this one are strings, so a null-safe test is "Yes".equals(isShowDaily);
     * a null value reads as neither Yes nor No.
     */
    private String isShowDaily;//	是否显示发起其它问诊医生选项	string	Yes是No否
    private String questionTitle;//	问诊标题	string
    /**
     * Compare with the SERVICE_TYPE_ constants; serviceTypeName, declared further down, is the
     * separate display text.
     */
    private String serviceTypeId;//	提问服务类型	string	FreeClinic 义诊 Normal 普通
    private String linkTypeName;
    private String questionTypeName;
    private String patientLinkFlow;
    private String patientLinkName;
    private String patientName;
    private String patientHeadImg;
    private String patientSexId;
    private String patientSexName;
    private String patientAge;
    private String userSexId;
    //待问诊、问诊中、已回复、问诊关闭
    private String questionStatusName;
    /**
     * The field to test against the QUESTION_STATUS_ constants; questionStatusName and
     * questionShowStatusName are display strings that are not checked against it.
     */
    private String questionStatusId;
    private String questionShowStatusName;
    /**
     * questionDate and questionTime are stored apart from questionDateTime, and no code keeps the
     * three consistent.
     */
    private String questionDate;
    private String questionTime;
    private String userFlow;
    private String userHeadImg;
    private String userName;

    /**
     * Like the other Yes/No flags, this is a string and not a boolean, so null is a third state
     * that callers must handle.
     */
    private String isFavorite;// 是否收藏该问诊对应医生（Yes 已收藏，No 为收藏）
    /**
     * This is an int, not a string, so if never set it reads as 0 and not null; a 0 cannot be told
     * apart from a real limit of zero.
     */
    private int limitNum;//": 医生可接诊问诊数量限制,
    private String isShowPay;// 是否显示付款（Yes显示，No不显示）
    private String allowAsk;//是否可追问（Yes可追问，No不可追问）

    public String getIsShowDaily() {
        return isShowDaily;
    }

    public void setIsShowDaily(String isShowDaily) {
        this.isShowDaily = isShowDaily;
    }

    public String getQuestionDateTime() {
        return questionDateTime;
    }

    /**
     * Setters such as this one store the value without validation or format checks.
     */
    public void setQuestionDateTime(String questionDateTime) {
        this.questionDateTime = questionDateTime;
    }

    public String getUserSexId() {
        return userSexId;
    }

    public void setUserSexId(String userSexId) {
        this.userSexId = userSexId;
    }

    public String getIsShowPay() {
        return isShowPay;
    }

    public void setIsShowPay(String isShowPay) {
        this.isShowPay = isShowPay;
    }



    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public @interface PayStatus {
        //待支付；已支付
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getQuestionDate() {
        return questionDate;
    }

    public void setQuestionDate(String questionDate) {
        this.questionDate = questionDate;
    }

    public String getQuestionTime() {
        return questionTime;
    }

    public void setQuestionTime(String questionTime) {
        this.questionTime = questionTime;
    }

    public String getQuestionTitle() {
        return questionTitle;
    }

    public void setQuestionTitle(String questionTitle) {
        this.questionTitle = questionTitle;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getServiceTypeId() {
        return serviceTypeId;
    }

    public void setServiceTypeId(String serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    /**
     * Reads serviceTypeName, which is declared after this accessor; Java allows a method to use a
     * field declared later in the class.
     */
    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    private String serviceTypeName;

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public String getQuestionStatusId() {
        return questionStatusId;
    }

    public void setQuestionStatusId(String questionStatusId) {
        this.questionStatusId = questionStatusId;
    }

    public String getQuestionStatusName() {
        return questionStatusName;
    }

    public void setQuestionStatusName(String questionStatusName) {
        this.questionStatusName = questionStatusName;
    }

    public String getQuestionShowStatusName() {
        return questionShowStatusName;
    }

    public void setQuestionShowStatusName(String questionShowStatusName) {
        this.questionShowStatusName = questionShowStatusName;
    }


    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getPatientLinkName() {
        return patientLinkName;
    }

    public void setPatientLinkName(String patientLinkName) {
        this.patientLinkName = patientLinkName;
    }

    public String getLinkTypeName() {
        return linkTypeName;
    }

    public void setLinkTypeName(String linkTypeName) {
        this.linkTypeName = linkTypeName;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientHeadImg() {
        return patientHeadImg;
    }

    public void setPatientHeadImg(String patientHeadImg) {
        this.patientHeadImg = patientHeadImg;
    }

    public String getPatientSexId() {
        return patientSexId;
    }

    public void setPatientSexId(String patientSexId) {
        this.patientSexId = patientSexId;
    }

    public String getPatientSexName() {
        return patientSexName;
    }

    public void setPatientSexName(String patientSexName) {
        this.patientSexName = patientSexName;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(String patientAge) {
        this.patientAge = patientAge;
    }

    public String getUserFlow() {
        return userFlow;
    }

    public void setUserFlow(String userFlow) {
        this.userFlow = userFlow;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    /**
     * Returns 0 by default when setLimitNum was never called.
     */
    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public String getAllowAsk() {
        return allowAsk;
    }

    public void setAllowAsk(String allowAsk) {
        this.allowAsk = allowAsk;
    }

    @Override
    public String toString() {
        // Prints only questionFlow, registerFlow and questionDate, with null shown as the word
        // null; for example, q1, null and x give Question{questionFlow='q1', registerFlow='null',
        // questionDate='x'}.
        return "Question{" +
                "questionFlow='" + questionFlow + '\'' +
                ", registerFlow='" + registerFlow + '\'' +
                ", questionDate='" + questionDate + '\'' +
                '}';
    }
}

/*
 * Carries one consultation's data as a mutable bean: thirty-two private fields, each read and
 * written only through its own getter and setter, with no checks, defaults or derived values.
 * Nothing links one field to another, so whoever fills an instance decides which fields are set,
 * and any field left unset stays null. All fields are strings except the photo URL array, so
 * dates, prices and flags hold whatever text the producer supplied.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

/**
 * @description 问诊对象
 */
public class Consult implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
     * removing or retyping any field here changes it, and instances serialized before the change
     * then fail to deserialize.
     */
    private String deptFlow;
    private String deptName;
    private String orgFlow;
    private String orgName;
    /**
     * The three patDetail fields mirror the three docDetail fields below, and each is set
     * separately, so replacing one content string without also setting its flow and datetime
     * leaves those two describing the old entry.
     */
    private String patDetailFlow;
    private String patDetailContent;
    /**
     * Datetimes stay raw strings and are never parsed here, so comparing two of them compares
     * text, which matches time order only if the producer always writes one fixed-width format.
     */
    private String patDetailDatetime;
    private String docDetailFlow;
    private String docDetailContent;
    private String docDetailDatetime;
    /**
     * answerFlag is text rather than a boolean and no value is enforced, so a test against it must
     * match the producer's exact string, and null means it was never set.
     */
    private String answerFlag;
    private String questionFlow;
    private String patientFlow;
    private String userFlow;
    private String patientName;
    private String userName;
    private String detailDatetime;
    private String doctorHeadImg;
    private String patientHeadImg;
    private String userHeadImg;
    private String userTitle;
    private String senderTypeId;
    /**
     * price is text, so arithmetic needs parsing first; a null or empty value is stored and
     * returned unchanged.
     */
    private String price;

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getUserFlow() {
        return userFlow;
    }

    public void setUserFlow(String userFlow) {
        this.userFlow = userFlow;
    }

    public String getDeptFlow() {
        return deptFlow;
    }

    public void setDeptFlow(String deptFlow) {
        this.deptFlow = deptFlow;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOrgFlow() {
        return orgFlow;
    }

    public void setOrgFlow(String orgFlow) {
        this.orgFlow = orgFlow;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getPatDetailFlow() {
        return patDetailFlow;
    }

    public void setPatDetailFlow(String patDetailFlow) {
        this.patDetailFlow = patDetailFlow;
    }

    public String getPatDetailContent() {
        return patDetailContent;
    }

    public void setPatDetailContent(String patDetailContent) {
        this.patDetailContent = patDetailContent;
    }

    public String getPatDetailDatetime() {
        return patDetailDatetime;
    }

    public void setPatDetailDatetime(String patDetailDatetime) {
        this.patDetailDatetime = patDetailDatetime;
    }

    public String getDocDetailFlow() {
        return docDetailFlow;
    }

    public void setDocDetailFlow(String docDetailFlow) {
        this.docDetailFlow = docDetailFlow;
    }

    public String getDocDetailContent() {
        return docDetailContent;
    }

    public void setDocDetailContent(String docDetailContent) {
        this.docDetailContent = docDetailContent;
    }

    public String getDocDetailDatetime() {
        return docDetailDatetime;
    }

    public void setDocDetailDatetime(String docDetailDatetime) {
        this.docDetailDatetime = docDetailDatetime;
    }

    public String getAnswerFlag() {
        return answerFlag;
    }

    public void setAnswerFlag(String answerFlag) {
        this.answerFlag = answerFlag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDetailDatetime() {
        return detailDatetime;
    }

    public void setDetailDatetime(String detailDatetime) {
        this.detailDatetime = detailDatetime;
    }

    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public void setDoctorHeadImg(String doctorHeadImg) {
        this.doctorHeadImg = doctorHeadImg;
    }

    public String getPatientHeadImg() {
        return patientHeadImg;
    }

    public void setPatientHeadImg(String patientHeadImg) {
        this.patientHeadImg = patientHeadImg;
    }

    public String getSenderTypeId() {
        return senderTypeId;
    }

    public void setSenderTypeId(String senderTypeId) {
        this.senderTypeId = senderTypeId;
    }

    /**
     * These fields sit after the first block's accessors, and that position changes nothing, since
     * each is reached only through its own getter and setter.
     */
    private String questionDetailFlow;
    private String questionContent;
    /**
     * Held as a String[] by reference: the setter keeps the caller's array and the getter returns
     * that same array, so writing an element through either changes what this object holds.
     */
    private String[] photoUrlList;
    private String doctorTitle;
    private String lastAnswerTime;
    /**
     * statusId and statusName, like payStatusId and payStatusName, are set independently; changing
     * an id does not update its name, so both must be set together to stay consistent.
     */
    private String statusId;
    private String statusName;
    private String payStatusId;
    private String payStatusName;

    public String getQuestionDetailFlow() {
        return questionDetailFlow;
    }

    public void setQuestionDetailFlow(String questionDetailFlow) {
        this.questionDetailFlow = questionDetailFlow;
    }

    public String getQuestionContent() {
        return questionContent;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public String[] getPhotoUrlList() {
        return photoUrlList;
    }

    /**
     * A null argument is stored as is, and the getter then returns null rather than an empty
     * array, so callers looping over it must check for null first.
     */
    public void setPhotoUrlList(String[] photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
    }

    public String getLastAnswerTime() {
        return lastAnswerTime;
    }

    public void setLastAnswerTime(String lastAnswerTime) {
        this.lastAnswerTime = lastAnswerTime;
    }

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }
}

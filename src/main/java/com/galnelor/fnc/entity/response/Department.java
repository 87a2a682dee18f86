/*
 * Describes one department with String text fields and boxed Integer counters and score, each
 * stored and returned unchanged through plain accessors with no checks.
 */
package com.galnelor.fnc.entity.response;

/**
 * @description 科室对象
 */
public class Department {
    // 科室id
    private String deptFlow;
    // 科室名称
    private String deptName;
    // 科室描述
    private String deptInfo;
    // 科室评分
    private Integer deptScore;
    // 科室标签
    private String deptTags;
    // 科室头像
    private String imgUrl;
    // 可预约医生数
    private Integer doctorNum;
    // 平均收藏数
    private Integer favoriteNum;
    // 挂号视频数
    private Integer regVideoNum;
    // 预约量
    private Integer registerNum;
    // 是否有号
    private String isLastReg;

    public String getShowMsg() {
        return showMsg;
    }

    public void setShowMsg(String showMsg) {
        this.showMsg = showMsg;
    }

    /**
     * Declared after its accessors, which changes nothing: like the other fields it is null until
     * set and returned exactly as stored.
     */
    private String showMsg;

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

    public String getDeptInfo() {
        return deptInfo;
    }

    public void setDeptInfo(String deptInfo) {
        this.deptInfo = deptInfo;
    }

    /**
     * Returns a boxed Integer that is null until set; assigning it to an int unboxes it and throws
     * NullPointerException in that case.
     */
    public Integer getDeptScore() {
        return deptScore;
    }

    public void setDeptScore(Integer deptScore) {
        this.deptScore = deptScore;
    }

    /**
     * All tags are held in one String; this class does not split or trim them.
     */
    public String getDeptTags() {
        return deptTags;
    }

    public void setDeptTags(String deptTags) {
        this.deptTags = deptTags;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * The counters are Integers with no range check, so null, zero and negative values are all
     * stored and returned unchanged, and the unboxing rule for deptScore applies to each.
     */
    public Integer getDoctorNum() {
        return doctorNum;
    }

    public void setDoctorNum(Integer doctorNum) {
        this.doctorNum = doctorNum;
    }

    public Integer getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(Integer favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public Integer getRegVideoNum() {
        return regVideoNum;
    }

    public void setRegVideoNum(Integer regVideoNum) {
        this.regVideoNum = regVideoNum;
    }

    public Integer getRegisterNum() {
        return registerNum;
    }

    public void setRegisterNum(Integer registerNum) {
        this.registerNum = registerNum;
    }

    /**
     * isLastReg is text rather than a boolean, so callers test it by comparing strings; no value
     * is enforced here.
     */
    public String getIsLastReg() {
        return isLastReg;
    }

    public void setIsLastReg(String isLastReg) {
        this.isLastReg = isLastReg;
    }
}

/*
 * Describes one department with the same text and counter fields as Department, without showMsg or
 * isLastReg, plus a list of Doctor objects.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class DepartmentInfo {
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

    /**
     * The list is kept by reference: the setter does not copy it and the getter returns the same
     * list, so edits made through either side are shared.
     */
    private List<Doctor> doctorList;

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
     * A boxed Integer, null until set; unboxing it into an int then throws NullPointerException.
     */
    public Integer getDeptScore() {
        return deptScore;
    }

    public void setDeptScore(Integer deptScore) {
        this.deptScore = deptScore;
    }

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
     * Counters take any Integer, including null, zero or negative values, since no range is
     * checked.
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
     * Returns null, not an empty list, until setDoctorList is called, so loops over it need a null
     * check.
     */
    public List<Doctor> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<Doctor> doctorList) {
        this.doctorList = doctorList;
    }
}

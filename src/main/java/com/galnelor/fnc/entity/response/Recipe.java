/*
 * Describes one prescription record: identifiers and names, prices, payment and payment-type
 * details, registration, patient, doctor and hospital names, delivery method and address, delivery
 * and processing status, and paging counters. It is a plain holder with no logic, where each
 * getter returns its field and each setter overwrites it. All fields are references, so any may be
 * null, and the numeric values are boxed Doubles and Integers that need null checks before
 * arithmetic.
 */
package com.galnelor.fnc.entity.response;

public class Recipe  {

    /**
     * 处方流水号：recipeFlow
     * 处方名称：recipeName
     * 处方时间：recipeDateTime
     *
     * 收货地址：delyAddress
     */

    private String isPayShow;
    private String payRemind;

    private String recipeTypeId;

    private String recipeTypeName;

    private String payTypeName;

    /**
     * totalPrice and recipePrice are separate stored values; this class never derives one from the
     * other, so each must be set on its own.
     */
    private Double totalPrice;

    public String getIsPayShow() {
        return isPayShow;
    }

    public void setIsPayShow(String isPayShow) {
        this.isPayShow = isPayShow;
    }

    public String getPayRemind() {
        return payRemind;
    }

    public void setPayRemind(String payRemind) {
        this.payRemind = payRemind;
    }

    public String getRecipeTypeId() {
        return recipeTypeId;
    }

    public void setRecipeTypeId(String recipeTypeId) {
        this.recipeTypeId = recipeTypeId;
    }

    public String getRecipeTypeName() {
        return recipeTypeName;
    }

    public void setRecipeTypeName(String recipeTypeName) {
        this.recipeTypeName = recipeTypeName;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * payTypeId : 支付方式类型标志
     */


    private String payTypeId;

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    /**
     * recipeFlow : 处方流水号
     */

    private String recipeFlow;

    public String getRecipeFlow() {
        return recipeFlow;
    }

    public void setRecipeFlow(String recipeFlow) {
        this.recipeFlow = recipeFlow;
    }
    /**
     * recipeName : 处方名称
     * recipeNo : 处方单号
     * recipePrice : 处方费用
     * recipeDateTime : 时间
     */

    private String recipeName;
    private String recipeNo;
    /**
     * recipePrice is a nullable Double; unboxing it while it is null throws NullPointerException.
     */
    private Double recipePrice;
    /**
     * recipeDateTime is plain text, so no date format is parsed or checked here.
     */
    private String recipeDateTime;

    public String getRecipeName() {
        return recipeName;
    }

    public void setRecipeName(String recipeName) {
        this.recipeName = recipeName;
    }

    public String getRecipeNo() {
        return recipeNo;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    public Double getRecipePrice() {
        return recipePrice;
    }

    public void setRecipePrice(Double recipePrice) {
        this.recipePrice = recipePrice;
    }

    public String getRecipeDateTime() {
        return recipeDateTime;
    }

    public void setRecipeDateTime(String recipeDateTime) {
        this.recipeDateTime = recipeDateTime;
    }

    /**
     * dataCount : 共查询数据个数
     * pageIndex : 页码。第一页为1，第二页为2，以此类推
     * pageSize : 单页条数
     * lackFlow : 缺药流水号
     * registerNo : 挂号单号
     * patientName : 患者姓名
     * doctorName : 医生姓名
     * orgName : 医院名称
     * statusId : 当前状态（1-已生成，2-待领取，3-已领取，4-配货中，5-打包中，6-派送中，其他）
     * statusName : statusId对应statusId名称
     */

    private String lackFlow;
    private String registerNo;
    private String patientName;
    private String doctorName;
    private String orgName;
    /**
     * statusId is kept as text, so comparisons against the listed status codes are string
     * comparisons, for example "3" rather than 3.
     */
    private String statusId;
    private String statusName;

    /**
     * registerFlow : 挂号单流水号
     * recipeTypeId : 处方类型
     * recipeTypeName : 处方类型名称
     * delyTypeId : 发送方式标志
     * delyTypeName : 发送方式类型名称
     * delyName : 收货人
     * delyAddress : 收货地址
     */

    private String registerFlow;
    private String delyTypeId;
    private String delyTypeName;
    private String delyName;
    private String delyAddress;

    /**
     * delyStatusId : 快递处方配送状态编号
     * delyStatusName : 快递处方配送状态名称
     */

    private String delyStatusId;
    private String delyStatusName;

    private String payStatusId;
    private String payStatusName;

    /**
     * dataCount, pageIndex and pageSize are paging values stored on each record; since pageIndex
     * starts at 1, with pageSize 20 the second page, pageIndex 2, covers records 21 to 40.
     */
    private Integer dataCount;
    private Integer pageIndex;
    private Integer pageSize;
    /**
     * harvestName has no entry in the field notes above; it is stored and returned like the other
     * fields.
     */
    private String harvestName;

    public String getHarvestName() {
        return harvestName;
    }

    public void setHarvestName(String harvestName) {
        this.harvestName = harvestName;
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

    public Integer getDataCount() {
        return dataCount;
    }

    public void setDataCount(Integer dataCount) {
        this.dataCount = dataCount;
    }

    public Integer getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getLackFlow() {
        return lackFlow;
    }

    public void setLackFlow(String lackFlow) {
        this.lackFlow = lackFlow;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getDelyTypeId() {
        return delyTypeId;
    }

    public void setDelyTypeId(String delyTypeId) {
        this.delyTypeId = delyTypeId;
    }

    public String getDelyTypeName() {
        return delyTypeName;
    }

    public void setDelyTypeName(String delyTypeName) {
        this.delyTypeName = delyTypeName;
    }

    public String getDelyName() {
        return delyName;
    }

    public void setDelyName(String delyName) {
        this.delyName = delyName;
    }

    public String getDelyAddress() {
        return delyAddress;
    }

    public void setDelyAddress(String delyAddress) {
        this.delyAddress = delyAddress;
    }

    public String getDelyStatusId() {
        return delyStatusId;
    }

    public void setDelyStatusId(String delyStatusId) {
        this.delyStatusId = delyStatusId;
    }

    public String getDelyStatusName() {
        return delyStatusName;
    }

    public void setDelyStatusName(String delyStatusName) {
        this.delyStatusName = delyStatusName;
    }
}

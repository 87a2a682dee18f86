/*
 * Holds the details of one prescription order as a mutable, serializable bean: payment and
 * delivery status, two sets of address and contact fields, prices, hospital and person details,
 * and the medicine and discount lists. Each field is private and has a plain getter and setter,
 * with no validation or derived state. Fields start as null and keep whatever a caller or
 * deserializer puts in. Nothing ties one field to another, so totals, counts and list contents
 * stay consistent only if whoever fills the object keeps them so. Money fields mix types: delivery
 * fee, total and prescription fee are Double, while the discount amount is text.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class RecipeDetail implements Serializable {

    private String payRemind ;  // 支付提醒

    public String getPayRemind() {
        return payRemind;
    }

    public void setPayRemind(String payRemind) {
        this.payRemind = payRemind;
    }

    /**
     * Status ids are kept as text, so compare them with equals against a string value; == on
     * String compares references and can fail even when the text matches.
     */
    private String delyStatusId;

    public String getDelyStatusId() {
        return delyStatusId;
    }

    public void setDelyStatusId(String delyStatusId) {
        this.delyStatusId = delyStatusId;
    }

    private String statusId;

    public String getStatusId() {
        return statusId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * later edits to the list show up here. A null list is stored as given, so callers must check
     * before iterating.
     */
    private List<PrivilegeInfo> privilegeInfos ;

    public List<PrivilegeInfo> getPrivilegeInfos() {
        return privilegeInfos;
    }

    public void setPrivilegeInfos(List<PrivilegeInfo> privilegeInfos) {
        this.privilegeInfos = privilegeInfos;
    }

    /**
     * This amount is text, unlike the Double delivery fee and total, so it must be parsed before
     * any arithmetic with them. Double.parseDouble throws NumberFormatException on empty or
     * non-numeric text.
     */
    private String privilegePrice ;  // 优惠金额

    public String getPrivilegePrice() {
        return privilegePrice;
    }

    public void setPrivilegePrice(String privilegePrice) {
        this.privilegePrice = privilegePrice;
    }

    /**
     * A boxed Double can be null. Unboxing it for arithmetic, e.g. totalPrice - delyPrice while
     * either is unset, throws NullPointerException.
     */
    private Double delyPrice ;  // 快递费

    public Double getDelyPrice() {
        return delyPrice;
    }

    public void setDelyPrice(Double delyPrice) {
        this.delyPrice = delyPrice;
    }

    /**
     * Nothing here computes the total from recipePrice, delyPrice and privilegePrice. It returns
     * whatever value was set, even if the parts do not add up to it.
     */
    private Double totalPrice ;  // 总价

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    private String delyFlow ;

    public String getDelyFlow() {
        return delyFlow;
    }

    public void setDelyFlow(String delyFlow) {
        this.delyFlow = delyFlow;
    }

    private String payStatusId ;  // 支付状态ID

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }

    private String payTypeId ;

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    //  支付类型名字
    private String payTypeName ;

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    private String recipeFlow ;  // 处方号码

    public String getRecipeFlow() {
        return recipeFlow;
    }

    public void setRecipeFlow(String recipeFlow) {
        this.recipeFlow = recipeFlow;
    }


    private String recipeDateTime ;  // 处方时间

    public String getRecipeDateTime() {
        return recipeDateTime;
    }

    public void setRecipeDateTime(String recipeDateTime) {
        this.recipeDateTime = recipeDateTime;
    }

    private String recipeNo ;

    public String getRecipeNo() {
        return recipeNo;
    }

    public void setRecipeNo(String recipeNo) {
        this.recipeNo = recipeNo;
    }

    /**
     * The count is a boxed Integer that stays independent of recipeMedList. It is not updated when
     * the list changes, so it can differ from the list's size, and unboxing it while unset throws
     * NullPointerException.
     */
    private Integer recipeMedNum ;  // 处方药品数量


    public Integer getRecipeMedNum() {
        return recipeMedNum;
    }

    public void setRecipeMedNum(Integer recipeMedNum) {
        this.recipeMedNum = recipeMedNum;
    }

    private Double recipePrice ;  // 处方费用

    public Double getRecipePrice() {
        return recipePrice;
    }

    public void setRecipePrice(Double recipePrice) {
        this.recipePrice = recipePrice;
    }

    // 配送地址
    private String delyAddress;
    public String getDelyAddress() {
        return delyAddress;
    }

    public void setDelyAddress(String delyAddress) {
        this.delyAddress = delyAddress;
    }

    // 收货人名字
    private String delyName ;

    public String getDelyName() {
        return delyName;
    }

    public void setDelyName(String delyName) {
        this.delyName = delyName;
    }

    // 收货人电话
    private String delyPhone ;

    public String getDelyPhone() {
        return delyPhone;
    }

    public void setDelyPhone(String delyPhone) {
        this.delyPhone = delyPhone;
    }

    private String delyTypeId ;

    public String getDelyTypeId() {
        return delyTypeId;
    }

    public void setDelyTypeId(String delyTypeId) {
        this.delyTypeId = delyTypeId;
    }

    private String delyTypeName ;

    public String getDelyTypeName() {
        return delyTypeName;
    }

    public void setDelyTypeName(String delyTypeName) {
        this.delyTypeName = delyTypeName;
    }

    /**
     * The name is set on its own and is not looked up from delyStatusId, so the id and the name
     * can disagree. The same holds for statusId and statusName, payStatusId and payStatusName, and
     * delyTypeId and delyTypeName.
     */
    private String delyStatusName;

    public String getDelyStatusName() {
        return delyStatusName;
    }

    public void setDelyStatusName(String delyStatusName) {
        this.delyStatusName = delyStatusName;
    }

    /**
     * This starts a second group of recipient fields (flow, province, city, district, detail,
     * name, phone) next to the dely address, name and phone fields. No setter copies values
     * between the two groups, so a reader must use the group that was filled.
     */
    private String harvestFlow ;

    public String getHarvestFlow() {
        return harvestFlow;
    }

    public void setHarvestFlow(String harvestFlow) {
        this.harvestFlow = harvestFlow;
    }

    /**
     * Province, city and district are stored as separate names. Joining them with harvestAddress
     * into one line is left to the caller.
     */
    private String harvestProvName;   // 生活地址
    private String harvestCityName ;  // 生活地址
    private String harvestDistName;  // 生活地址

    private String harvestAddress ;  // 详细生活地址
    private String harvestName;      // 收货人姓名
    private String harvestPhone ;    // 收货人号码

    private String hosName;
    private String orgName;

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * These fields get their accessors further down; Java resolves a field regardless of where it
     * is declared in the class.
     */
    private String payStatusName;
    private String registerFlow;
    private String registerNo;
    private String statusName;
    private String titleName;
    private String userHeadImg;
    private String userName;
    private String yz;
    private String zd;

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public void setRegisterNo(String registerNo) {
        this.registerNo = registerNo;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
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

    public String getYz() {
        return yz;
    }

    public void setYz(String yz) {
        this.yz = yz;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public String getHarvestProvName() {
        return harvestProvName;
    }

    public void setHarvestProvName(String harvestProvName) {
        this.harvestProvName = harvestProvName;
    }

    public String getHarvestCityName() {
        return harvestCityName;
    }

    public void setHarvestCityName(String harvestCityName) {
        this.harvestCityName = harvestCityName;
    }

    public String getHarvestDistName() {
        return harvestDistName;
    }

    public void setHarvestDistName(String harvestDistName) {
        this.harvestDistName = harvestDistName;
    }

    public String getHarvestAddress() {
        return harvestAddress;
    }

    public void setHarvestAddress(String harvestAddress) {
        this.harvestAddress = harvestAddress;
    }

    public String getHarvestName() {
        return harvestName;
    }

    public void setHarvestName(String harvestName) {
        this.harvestName = harvestName;
    }

    public String getHarvestPhone() {
        return harvestPhone;
    }

    public void setHarvestPhone(String harvestPhone) {
        this.harvestPhone = harvestPhone;
    }

    /**
     * Elements are RecipeMedicine. Like privilegeInfos, the list reference is stored and returned
     * as is. Serializing this object needs the list and its elements to be serializable as well.
     */
    private List<RecipeMedicine> recipeMedList ;

    public List<RecipeMedicine> getRecipeMedList() {
        return recipeMedList;
    }

    public void setRecipeMedList(List<RecipeMedicine> recipeMedList) {
        this.recipeMedList = recipeMedList;
    }
}

/*
 * Carries the response to a prescription-detail request: one nested RecipeDetailBean plus four
 * text flags about whether delivery, payment method and address may be changed and whether payment
 * is shown, on top of what BaseResponseEntity carries. The nested bean repeats RecipeDetail's
 * fields but keeps every scalar as String, including prices and the medicine count. It also adds
 * patient, record and prescription-type fields. Its discount and medicine lists use element types
 * nested in ChangeOrderInfoEntity. All members are plain fields with getters and setters; they
 * start as null and nothing checks or derives them.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class RecipeDetail2Entity extends BaseResponseEntity implements Serializable {
    /**
     * This field is null until it is set, and the wrapper never creates an empty bean itself.
     * Callers must check getRecipeDetail() before reading fields through it.
     */
    private RecipeDetailBean recipeDetail;

    /**
     * All four flags are text, so test them with equals against the expected string, e.g.
     * "1".equals(getIsPayUpdate()). A null flag makes that test false rather than throwing.
     */
    private String isPayShow ;
    private String isDelyUpdate ;   //是否允许修改快递，1：不允许0：允许
    private String isPayUpdate ;    //	是否允许修改支付方式，1：不允许0：允许
    private String isAdressUpdate ; //	是否允许修改地址，1：不允许0：允许

    public String getIsPayShow() {
        return isPayShow;
    }

    public void setIsPayShow(String isPayShow) {
        this.isPayShow = isPayShow;
    }

    public String getIsDelyUpdate() {
        return isDelyUpdate;
    }

    public void setIsDelyUpdate(String isDelyUpdate) {
        this.isDelyUpdate = isDelyUpdate;
    }

    public String getIsPayUpdate() {
        return isPayUpdate;
    }

    public void setIsPayUpdate(String isPayUpdate) {
        this.isPayUpdate = isPayUpdate;
    }

    public String getIsAdressUpdate() {
        return isAdressUpdate;
    }

    public void setIsAdressUpdate(String isAdressUpdate) {
        this.isAdressUpdate = isAdressUpdate;
    }

    public RecipeDetailBean getRecipeDetail() {
        return recipeDetail;
    }

    public void setRecipeDetail(RecipeDetailBean recipeDetail) {
        this.recipeDetail = recipeDetail;
    }


    /**
     * The bean is static, so it can be created and deserialized without an outer instance. It
     * implements Serializable itself because serializing the outer object also writes this field's
     * value.
     */
    public static class RecipeDetailBean implements Serializable {
        private String payRemind;//	支付剩余提醒时间
        /**
         * The discount list uses ChangeOrderInfoEntity's nested element type, not RecipeDetail's
         * PrivilegeInfo. Lists from the two detail types therefore cannot be assigned to each
         * other.
         */
        private List<ChangeOrderInfoEntity.PrivilegeInfosBean> privilegeInfos;
        private String recipeTypeName; // 处方单类型
        /**
         * The type id is text, so compare it by string value with equals. Its name is stored
         * separately and is not derived from it.
         */
        private String recipeTypeId;   // 处方单类型id；1；普通处方；2：急诊处方；3：儿科处方

        public String getPayRemind() {
            return payRemind;
        }

        public void setPayRemind(String payRemind) {
            this.payRemind = payRemind;
        }

        public List<ChangeOrderInfoEntity.PrivilegeInfosBean> getPrivilegeInfos() {
            return privilegeInfos;
        }

        public void setPrivilegeInfos(List<ChangeOrderInfoEntity.PrivilegeInfosBean> privilegeInfos) {
            this.privilegeInfos = privilegeInfos;
        }

        /**
         * These accessors come before the recipeMedList field they read. Declaration order does
         * not matter in Java, so moving either one changes nothing.
         */
        public List<ChangeOrderInfoEntity.MedItemsBean> getRecipeMedList() {
            return recipeMedList;
        }

        public void setRecipeMedList(List<ChangeOrderInfoEntity.MedItemsBean> recipeMedList) {
            this.recipeMedList = recipeMedList;
        }

        /**
         * In this group the delivery fee is text, while RecipeDetail keeps it as Double. Copying
         * it across needs a parse, e.g. "12.50" to 12.5, and a plan for empty or non-numeric text,
         * where Double.parseDouble throws NumberFormatException.
         */
        private String delyAddress;      // 详细地址
        private String delyFlow;
        private String delyName;         // 配送名字
        private String delyPhone;        // 配送电话
        private String delyPrice;        // 配送费用
        private String delyStatusId;
        private String delyStatusName;
        private String delyTypeId;        // 配送类型id
        private String delyTypeName;     // 配送类型名字

        /**
         * The recipient address group is kept apart from the dely fields above, and no setter
         * copies values between the two.
         */
        private String harvestAddress;   // 收货地址 详细
        private String harvestCityName;
        private String harvestDistName;
        private String harvestFlow;
        private String harvestName;
        private String harvestPhone;
        private String harvestProvName;  // 省

        private String hosName;
        /**
         * This field has no counterpart in RecipeDetail. The same is true of patientFlow,
         * recipePatName and the prescription-type fields, so any conversion to that type has
         * nowhere to put them.
         */
        private String offlineMrFlow;
        private String orgName;

        private String patientFlow;
        private String payStatusId;
        private String payStatusName;
        private String payTypeId;
        private String payTypeName;
        private String privilegePrice;

        private String recipeDateTime;
        private String recipeFlow;
        private List<ChangeOrderInfoEntity.MedItemsBean> recipeMedList;
        /**
         * The count is text rather than Integer, and it is not tied to recipeMedList. A value such
         * as "3" can sit beside a list of any length.
         */
        private String recipeMedNum;
        private String recipeNo;
        private String recipePatName;
        private String recipePrice;    // 处方价格

        private String registerFlow;
        private String registerNo;
        private String statusId;
        private String statusName;

        private String titleName;    //  医生职称名字
        /**
         * The total is stored as it was received. No code here computes it from recipePrice,
         * delyPrice and privilegePrice, so display or payment code that needs them to match must
         * check it.
         */
        private String totalPrice;   // 订单总费用
        private String userHeadImg;
        private String userName;    // 医生名字
        private String yz;
        private String zd;


        public String getDelyAddress() {
            return delyAddress;
        }

        public void setDelyAddress(String delyAddress) {
            this.delyAddress = delyAddress;
        }

        public String getDelyFlow() {
            return delyFlow;
        }

        public void setDelyFlow(String delyFlow) {
            this.delyFlow = delyFlow;
        }

        public String getDelyName() {
            return delyName;
        }

        public void setDelyName(String delyName) {
            this.delyName = delyName;
        }

        public String getDelyPhone() {
            return delyPhone;
        }

        public void setDelyPhone(String delyPhone) {
            this.delyPhone = delyPhone;
        }

        public String getDelyPrice() {
            return delyPrice;
        }

        public void setDelyPrice(String delyPrice) {
            this.delyPrice = delyPrice;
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

        public String getHarvestAddress() {
            return harvestAddress;
        }

        public void setHarvestAddress(String harvestAddress) {
            this.harvestAddress = harvestAddress;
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

        public String getHarvestFlow() {
            return harvestFlow;
        }

        public void setHarvestFlow(String harvestFlow) {
            this.harvestFlow = harvestFlow;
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

        public String getHarvestProvName() {
            return harvestProvName;
        }

        public void setHarvestProvName(String harvestProvName) {
            this.harvestProvName = harvestProvName;
        }

        public String getHosName() {
            return hosName;
        }

        public void setHosName(String hosName) {
            this.hosName = hosName;
        }

        public String getOfflineMrFlow() {
            return offlineMrFlow;
        }

        public void setOfflineMrFlow(String offlineMrFlow) {
            this.offlineMrFlow = offlineMrFlow;
        }

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public String getPatientFlow() {
            return patientFlow;
        }

        public void setPatientFlow(String patientFlow) {
            this.patientFlow = patientFlow;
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

        public String getPayTypeId() {
            return payTypeId;
        }

        public void setPayTypeId(String payTypeId) {
            this.payTypeId = payTypeId;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public String getPrivilegePrice() {
            return privilegePrice;
        }

        public void setPrivilegePrice(String privilegePrice) {
            this.privilegePrice = privilegePrice;
        }

        public String getRecipeDateTime() {
            return recipeDateTime;
        }

        public void setRecipeDateTime(String recipeDateTime) {
            this.recipeDateTime = recipeDateTime;
        }

        public String getRecipeFlow() {
            return recipeFlow;
        }

        public void setRecipeFlow(String recipeFlow) {
            this.recipeFlow = recipeFlow;
        }

        public String getRecipeMedNum() {
            return recipeMedNum;
        }

        public void setRecipeMedNum(String recipeMedNum) {
            this.recipeMedNum = recipeMedNum;
        }

        public String getRecipeNo() {
            return recipeNo;
        }

        public void setRecipeNo(String recipeNo) {
            this.recipeNo = recipeNo;
        }

        public String getRecipePatName() {
            return recipePatName;
        }

        public void setRecipePatName(String recipePatName) {
            this.recipePatName = recipePatName;
        }

        public String getRecipePrice() {
            return recipePrice;
        }

        public void setRecipePrice(String recipePrice) {
            this.recipePrice = recipePrice;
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

        public String getTitleName() {
            return titleName;
        }

        public void setTitleName(String titleName) {
            this.titleName = titleName;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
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
    }
}

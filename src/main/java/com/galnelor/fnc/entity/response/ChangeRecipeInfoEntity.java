/*
 * Describes a recipe's payment and update state together with its full detail record. The outer
 * entity holds string flags such as isPayable and isPayUpdate, a payRemind text and a message,
 * plus one nested RecipeDetailBean. That bean carries delivery, harvest, pay and status fields as
 * strings, and two lists whose element types are the nested beans of ChangeOrderInfoEntity. All
 * values move only through plain setters and getters, so each field starts null and keeps whatever
 * reference was last stored. The outer class and the nested bean are Serializable with fixed
 * serialVersionUID values.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance also serializes its RecipeDetailBean and, through it, both lists and
 * their ChangeOrderInfoEntity beans, so each of those must stay serializable.
 */
public class ChangeRecipeInfoEntity extends BaseResponseEntity implements Serializable {

    /**
     * Fixed version id; changing it makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8487051020487140491L;

    /**
     * The is-prefixed flags are strings, not booleans, so callers have to compare their text. A
     * null flag means it was never set, which differs from any text value the flag could hold.
     */
    private String isPayable;
    private String isDelyUpdate;
    private String isPayShow;
    /**
     * This payRemind is separate from RecipeDetailBean's own payRemind field. Setting one leaves
     * the other untouched, so code that reads the reminder must choose which level it uses.
     */
    private String payRemind;
    private String isPayUpdate;
    private String isAdressUpdate;
    private String message;
    /**
     * Null until setRecipeDetail runs, so reading any detail field through getRecipeDetail needs a
     * null check on the bean first.
     */
    private RecipeDetailBean recipeDetail;

    public String getIsPayable() {
        return isPayable;
    }

    public void setIsPayable(String isPayable) {
        this.isPayable = isPayable;
    }

    public String getPayRemind() {
        return payRemind;
    }

    public void setPayRemind(String payRemind) {
        this.payRemind = payRemind;
    }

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

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public RecipeDetailBean getRecipeDetail() {
        return recipeDetail;
    }

    /**
     * Stores the given bean reference as it is, so later changes made to that bean through other
     * references show up here too.
     */
    public void setRecipeDetail(RecipeDetailBean recipeDetail) {
        this.recipeDetail = recipeDetail;
    }

    /**
     * Full detail of one recipe, including sibling id and name pairs such as statusId and
     * statusName, payTypeId and payTypeName, and delyTypeId and delyTypeName. The sample above
     * lists only part of the declared fields; fields missing from it, such as hosName or recipeNo,
     * also start null until set.
     */
    public static class RecipeDetailBean implements Serializable {
        private static final long serialVersionUID = 1386289328027694587L;
        /**
         * delyFlow : 1684
         * delyPrice : 20.00
         * delyStatusId : 2
         * delyStatusName : 配送中
         * delyTypeId : 1
         * delyTypeName : 正常配送
         * harvestCityName : 上海市
         * harvestDistName : 宝山区
         * harvestFlow : 1736
         * harvestProvName : 上海市
         * payStatusId : 1
         * payStatusName : 已支付
         * payTypeId : 2
         * payTypeName : 微信
         * privilegePrice : 0
         * recipeDateTime : 2019-09-29 15:16:16
         * recipeFlow : 1428
         * recipeMedNum : 3
         * recipePrice : 20.00
         * registerFlow : 5065
         * statusId : 2
         * statusName : 配送中
         * totalPrice : 60
         * userHeadImg :
         * yz : 开药:巴新砂胶囊(规格) 1瓶。
         * zd : 求生意志 未知领域
         * payRemind : 支付提醒
         */

        private String delyAddress;
        /**
         * Flow and number fields are strings, so a value such as 1684 is compared with equals, not
         * numerically. A leading zero or a space would make two ids that look equal differ.
         */
        private String delyFlow;
        private String delyName;
        private String delyPhone;
        private String delyPrice;
        /**
         * Each id field and its matching name field are set independently, so nothing here keeps,
         * for example, statusId 2 paired with the right status name. Code that changes one should
         * change both to keep them in step.
         */
        private String delyStatusId;
        private String delyStatusName;
        private String delyTypeId;
        private String delyTypeName;
        private String harvestAddress;
        private String harvestCityName;
        private String harvestDistName;
        private String harvestFlow;
        private String harvestName;
        private String harvestPhone;
        private String harvestProvName;
        private String hosName;
        private String orgName;
        private String payStatusId;
        private String payStatusName;
        private String payTypeId;
        private String payTypeName;
        /**
         * privilegePrice, recipePrice and totalPrice are text and are not tied to each other here.
         * In the sample, totalPrice is 60 with no decimals while recipePrice is 20.00, so
         * comparing prices as strings is unreliable and they need parsing, for example with
         * BigDecimal.
         */
        private String privilegePrice;
        /**
         * Held as text in the sample's year-month-day hour:minute:second form, so sorting or date
         * arithmetic needs parsing first.
         */
        private String recipeDateTime;
        private String recipeFlow;
        private String recipeMedNum;
        private String recipeNo;
        private String recipePrice;
        private String registerFlow;
        private String registerNo;
        private String statusId;
        private String statusName;
        private String titleName;
        private String totalPrice;
        private String userHeadImg;
        private String userName;
        private String yz;
        private String zd;
        private String payRemind;
        /**
         * The element type is ChangeOrderInfoEntity.MedItemsBean, so a recipe detail and an order
         * share one medicine item shape. This list is null rather than empty until
         * setRecipeMedList runs.
         */
        private List<ChangeOrderInfoEntity.MedItemsBean> recipeMedList;
        /**
         * Uses ChangeOrderInfoEntity.PrivilegeInfosBean elements, the same content, money and type
         * strings that the order entity carries.
         */
        private List<ChangeOrderInfoEntity.PrivilegeInfosBean> privilegeInfos;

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
         * Returns the stored list itself, not a copy, so callers that modify it change this bean.
         */
        public List<ChangeOrderInfoEntity.MedItemsBean> getRecipeMedList() {
            return recipeMedList;
        }

        public void setRecipeMedList(List<ChangeOrderInfoEntity.MedItemsBean> recipeMedList) {
            this.recipeMedList = recipeMedList;
        }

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

        public String getOrgName() {
            return orgName;
        }

        public void setOrgName(String orgName) {
            this.orgName = orgName;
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

        /**
         * Stores the text as given with no format check, so both 60 and 60.00 are accepted and
         * kept as different strings.
         */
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

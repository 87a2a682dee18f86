/*
 * Holds the server's reply to placing a prescription order: a message string plus one
 * RecipeDetailBean with the order details, which in turn holds two lists of nested beans, one for
 * price reductions and one for medicine lines. Every type here only stores and returns values
 * through paired getters and setters; nothing is computed, validated or defaulted, so every field
 * declared here starts as null. All four classes implement Serializable and each nested class is
 * static, so a whole order graph can be written with Java serialization as long as the list
 * instances put into it are themselves serializable.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：生成处方订单
 */
public class CommitOrderEntity extends BaseResponseEntity implements Serializable{

    /**
     * Fixed stream version for Java serialization: keeping it while adding fields lets older
     * serialized copies still load, while changing it makes them fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8483795179499742924L;
    /**
     * Top-level text returned with the order result; stored exactly as given and null until a
     * setter fills it.
     */
    private String message;
    /**
     * Sole holder of the order details; it stays null if the reply carried none, so callers check
     * it before reaching into its lists.
     */
    private RecipeDetailBean recipeDetail;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the same instance the setter stored, so edits made through it change this entity.
     */
    public RecipeDetailBean getRecipeDetail() {
        return recipeDetail;
    }

    public void setRecipeDetail(RecipeDetailBean recipeDetail) {
        this.recipeDetail = recipeDetail;
    }

    /**
     * Static nested bean, so it can be created without an enclosing CommitOrderEntity and carries
     * no hidden reference to one; it must stay Serializable because the outer class holds it in a
     * field, and serializing the outer would otherwise throw NotSerializableException.
     */
    public static class RecipeDetailBean implements Serializable{
        /**
         * delyAddress :
         * delyFlow :
         * delyName :
         * delyPhone :
         * delyPrice :
         * delyStatusId :
         * delyStatusName :
         * delyTypeId :
         * delyTypeName :
         * harvestAddress :
         * harvestCityName :
         * harvestDistName :
         * harvestFlow :
         * harvestName :
         * harvestPhone :
         * harvestProvName :
         * hosName :
         * orgName :
         * payStatusId :
         * payStatusName :
         * payTypeId :
         * payTypeName :
         * privilegeInfos : [{"content":"","money":"","type":""}]
         * privilegePrice :
         * recipeDateTime :
         * recipeFlow :
         * recipeMedList : [{"discountFlag":"","doseTypeName":"","factoryName":"","itemName":"","itemSpec":"","medPackPrice":"","packPrice":"","packUnitName":"","totalAmount":"","totalUnitName":""}]
         * recipeMedNum :
         * recipeNo :
         * recipePrice :
         * registerFlow :
         * registerNo :
         * statusId :
         * statusName :
         * titleName :
         * totalPrice :
         * userHeadImg :
         * userName :
         * yz :
         * zd :
         */

        private static final long serialVersionUID = 5085229712404018073L;
        //下单后显示的信息
        private String payRemind;

        /**
         * Unlike the other fields, payRemind does not appear in the key list in the class comment
         * above; it is declared ahead of them but is stored and returned the same way.
         */
        public String getPayRemind() {
            return payRemind;
        }

        public void setPayRemind(String payRemind) {
            this.payRemind = payRemind;
        }

        /**
         * Every scalar field below is a String, including prices, ids and counts, so arithmetic
         * needs explicit parsing, for example new BigDecimal(getDelyPrice()); a null value there
         * throws NullPointerException and non-numeric text throws NumberFormatException.
         */
        private String delyAddress;    //配送地址
        private String delyFlow;
        private String delyName;
        private String delyPhone;
        private String delyPrice;
        /**
         * Each Id field and its matching Name field (delivery status, delivery type, pay status,
         * pay type, overall status) are stored independently; setting one never updates the other,
         * so whoever fills the bean sets both to keep them consistent.
         */
        private String delyStatusId;
        private String delyStatusName;  //配送状态
        private String delyTypeId;
        private String delyTypeName;    //配送方式
        /**
         * The receiver address arrives split into province, city and district names plus
         * harvestAddress; nothing here joins them, so a display that wants one line must
         * concatenate them itself.
         */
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
         * Stored as received and never recomputed from privilegeInfos: with two entries whose
         * money is 2 and 3, this field keeps whatever text was sent, whether or not it reads 5.
         */
        private String privilegePrice; //根据优惠信息，减免的费用合计
        private String recipeDateTime;
        private String recipeFlow;
        /**
         * Count kept as text and independent of recipeMedList; a list of three lines does not
         * change it.
         */
        private String recipeMedNum;
        private String recipeNo;
        private String recipePrice;
        private String registerFlow;
        private String registerNo;
        private String statusId;
        private String statusName;
        private String titleName;  //标题
        /**
         * Not derived from recipeMedList or from recipePrice, delyPrice and privilegePrice;
         * whatever value was set is exactly what getTotalPrice returns.
         */
        private String totalPrice; //列表数量计算的总费用
        private String userHeadImg;
        private String userName;
        private String yz;
        private String zd;
        /**
         * Both lists have no default, so they are null rather than empty until set; loops over
         * them need a null check first.
         */
        private List<PrivilegeInfosBean> privilegeInfos;
        private List<RecipeMedListBean> recipeMedList;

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

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * it changes this bean.
         */
        public List<PrivilegeInfosBean> getPrivilegeInfos() {
            return privilegeInfos;
        }

        /**
         * Keeps the caller's list reference, so later edits to that list show up here, and its
         * implementation must be serializable for this bean to serialize.
         */
        public void setPrivilegeInfos(List<PrivilegeInfosBean> privilegeInfos) {
            this.privilegeInfos = privilegeInfos;
        }

        /**
         * Same as getPrivilegeInfos: the live list, null until setRecipeMedList runs.
         */
        public List<RecipeMedListBean> getRecipeMedList() {
            return recipeMedList;
        }

        public void setRecipeMedList(List<RecipeMedListBean> recipeMedList) {
            this.recipeMedList = recipeMedList;
        }

        /**
         * One price-reduction entry; static and Serializable for the same reasons as its enclosing
         * bean, since it is reached through privilegeInfos.
         */
        public static class PrivilegeInfosBean implements Serializable {
            /**
             * content :
             * money :
             * type :
             */

            private static final long serialVersionUID = -1153434998311134679L;
            private String content;
            /**
             * Amount held as text; this class never sums the entries, so any total comes from
             * privilegePrice or from the caller's own parsing.
             */
            private String money;
            private String type;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        /**
         * One medicine line of the order; every field is a String, so quantities and prices are
         * parsed by whoever uses them.
         */
        public static class RecipeMedListBean implements Serializable{
            /**
             * discountFlag :
             * doseTypeName :
             * factoryName :
             * itemName :
             * itemSpec :
             * medPackPrice :
             * packPrice :
             * packUnitName :
             * totalAmount :
             * totalUnitName :
             */

            private static final long serialVersionUID = 9149317158001294085L;

            /**
             * Flag held as text, so checks compare strings with equals called on the expected
             * constant, which yields false instead of throwing when the flag is null.
             */
            private String discountFlag;
            private String doseTypeName;
            private String factoryName;
            private String itemName;
            private String itemSpec;
            /**
             * Two separate price fields with no link between them; neither is multiplied by
             * totalAmount here, so a line total has to be worked out by the caller.
             */
            private String medPackPrice;
            private String packPrice;
            private String packUnitName;
            /**
             * Quantity as text, paired with totalUnitName for its unit; the two are set separately
             * and nothing checks that they match.
             */
            private String totalAmount;
            private String totalUnitName;

            public String getDiscountFlag() {
                return discountFlag;
            }

            public void setDiscountFlag(String discountFlag) {
                this.discountFlag = discountFlag;
            }

            public String getDoseTypeName() {
                return doseTypeName;
            }

            public void setDoseTypeName(String doseTypeName) {
                this.doseTypeName = doseTypeName;
            }

            public String getFactoryName() {
                return factoryName;
            }

            public void setFactoryName(String factoryName) {
                this.factoryName = factoryName;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }

            public String getItemSpec() {
                return itemSpec;
            }

            public void setItemSpec(String itemSpec) {
                this.itemSpec = itemSpec;
            }

            public String getMedPackPrice() {
                return medPackPrice;
            }

            public void setMedPackPrice(String medPackPrice) {
                this.medPackPrice = medPackPrice;
            }

            public String getPackPrice() {
                return packPrice;
            }

            public void setPackPrice(String packPrice) {
                this.packPrice = packPrice;
            }

            public String getPackUnitName() {
                return packUnitName;
            }

            public void setPackUnitName(String packUnitName) {
                this.packUnitName = packUnitName;
            }

            public String getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(String totalAmount) {
                this.totalAmount = totalAmount;
            }

            public String getTotalUnitName() {
                return totalUnitName;
            }

            public void setTotalUnitName(String totalUnitName) {
                this.totalUnitName = totalUnitName;
            }
        }
    }
}

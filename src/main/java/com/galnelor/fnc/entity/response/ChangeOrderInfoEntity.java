/*
 * Describes an order's harvest delivery details, several price figures and two nested lists, one
 * of medicine line items and one of privilege entries. Each value is a plain String or a list of
 * nested beans, filled through setters and read back through getters with no validation or
 * conversion. Every field and both lists therefore start as null until set. The class and both
 * nested beans are Serializable with fixed serialVersionUID values. ChangeRecipeInfoEntity reuses
 * both nested beans for its own item and privilege lists, so any change to them reaches both
 * entities.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * An instance can go through Java serialization only if the runtime List objects held in medItems
 * and privilegeInfos are themselves serializable, because the declared List type does not
 * guarantee that.
 */
public class ChangeOrderInfoEntity extends BaseResponseEntity implements Serializable {

    /**
     * Fixed version id: changing it, or changing fields in a way Java serialization treats as
     * incompatible, makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 6707071028309870430L;

    /**
     * The harvest location is kept as separate province, city and district names, and nothing here
     * joins them into one address string, so callers that need the full address must combine them.
     */
    private String harvestProvName;
    private String harvestCityName;
    private String harvestDistName;
    private String harvestFlow;
    private String harvestName;
    private String harvestAddress;
    private String harvestPhone;
    /**
     * All four price fields are text, like the 20.00 values in the nested bean's sample, so
     * comparing or summing them needs parsing first. For example, new BigDecimal("20.00").add(new
     * BigDecimal("40.00")) gives 60.00. Nothing here checks that totalPrice agrees with the other
     * parts.
     */
    private String delyPrice;
    private String totalPrice;
    private String privilegePrice;
    private String recipePrice;
    /**
     * Both lists are null, not empty, until their setters run, so iterating over them needs a null
     * check first.
     */
    private List<MedItemsBean> medItems;
    private List<PrivilegeInfosBean> privilegeInfos;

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

    public String getHarvestAddress() {
        return harvestAddress;
    }

    public void setHarvestAddress(String harvestAddress) {
        this.harvestAddress = harvestAddress;
    }

    public String getHarvestPhone() {
        return harvestPhone;
    }

    public void setHarvestPhone(String harvestPhone) {
        this.harvestPhone = harvestPhone;
    }

    public String getDelyPrice() {
        return delyPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setDelyPrice(String delyPrice) {
        this.delyPrice = delyPrice;
    }

    public String getPrivilegePrice() {
        return privilegePrice;
    }

    public void setPrivilegePrice(String privilegePrice) {
        this.privilegePrice = privilegePrice;
    }

    public String getRecipePrice() {
        return recipePrice;
    }

    public void setRecipePrice(String recipePrice) {
        this.recipePrice = recipePrice;
    }

    /**
     * Returns the same list reference the setter stored, so adding or removing items through the
     * result changes this entity directly.
     */
    public List<MedItemsBean> getMedItems() {
        return medItems;
    }

    public void setMedItems(List<MedItemsBean> medItems) {
        this.medItems = medItems;
    }

    public List<PrivilegeInfosBean> getPrivilegeInfos() {
        return privilegeInfos;
    }

    public void setPrivilegeInfos(List<PrivilegeInfosBean> privilegeInfos) {
        this.privilegeInfos = privilegeInfos;
    }

    /**
     * One medicine line of the order. ChangeRecipeInfoEntity.RecipeDetailBean declares its
     * recipeMedList with this type, so renaming or retyping a field here changes the data shape of
     * both entities.
     */
    public static class MedItemsBean implements Serializable {
        private static final long serialVersionUID = 5074575542107042100L;
        /**
         * batchNumber : string
         * doseTypeName : 口服
         * expiryDate : 2019-09-29 00:00:00
         * factoryName : string
         * itemCode : 236
         * itemFlow : 1273
         * itemName : 巴芬砂胶囊
         * itemSpec : * (规格)
         * medTypeId : 1
         * medTypeName : 西药
         * packPrice : 20.00
         * price : 20.00
         * totalAmount : 60.00
         * totalUnitName : 瓶
         */

        private String batchNumber;
        private String doseTypeName;
        private String expiryDate;
        private String factoryName;
        /**
         * Codes, flow values and the type id are strings even where the sample shows digits, so
         * compare them with equals rather than numerically.
         */
        private String itemCode;
        private String itemFlow;
        private String itemName;
        private String itemSpec;
        private String medTypeId;
        private String medTypeName;
        /**
         * packPrice, price and totalAmount are text. In the sample above, a price of 20.00 sits
         * beside a totalAmount of 60.00, and no method here derives one value from the other.
         */
        private String packPrice;
        private String price;
        private String totalAmount;
        private String totalUnitName;

        public String getBatchNumber() {
            return batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public String getDoseTypeName() {
            return doseTypeName;
        }

        public void setDoseTypeName(String doseTypeName) {
            this.doseTypeName = doseTypeName;
        }

        public String getExpiryDate() {
            return expiryDate;
        }

        public void setExpiryDate(String expiryDate) {
            this.expiryDate = expiryDate;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemFlow() {
            return itemFlow;
        }

        public void setItemFlow(String itemFlow) {
            this.itemFlow = itemFlow;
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

        public String getMedTypeId() {
            return medTypeId;
        }

        public void setMedTypeId(String medTypeId) {
            this.medTypeId = medTypeId;
        }

        public String getMedTypeName() {
            return medTypeName;
        }

        public void setMedTypeName(String medTypeName) {
            this.medTypeName = medTypeName;
        }

        public String getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(String packPrice) {
            this.packPrice = packPrice;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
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

    /**
     * One privilege entry made of content, money and type strings. RecipeDetailBean reuses this
     * type for its privilegeInfos list, so a change here affects both entities.
     */
    public static class PrivilegeInfosBean implements Serializable {
        private static final long serialVersionUID = 3141182194661289352L;

        private String content;
        /**
         * The amount is text, so any total built from several entries has to parse each value
         * first.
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
}

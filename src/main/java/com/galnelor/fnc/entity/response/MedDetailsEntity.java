/*
 * Medicine detail reply: the entity holds one MedDetailBean with the item's names, descriptive
 * texts, prices, sale limit and status. Both classes implement Serializable with fixed version
 * ids, and every field is a reference that stays null until set; apart from sellMaxNumber, which
 * is an Integer, all bean fields are Strings.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class MedDetailsEntity extends BaseResponseEntity implements Serializable {

    /**
     * Fixed stream version id; changing it makes previously serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -1080562941905813644L;
    /**
     * Null until set, so callers check it before reading any detail field.
     */
    private MedDetailBean medDetail;

    public MedDetailBean getMedDetail() {
        return medDetail;
    }

    public void setMedDetail(MedDetailBean medDetail) {
        this.medDetail = medDetail;
    }

    /**
     * Static nested, so it needs no outer instance and can be serialized on its own; it must stay
     * Serializable because the outer entity holds it in a field.
     */
    public static class MedDetailBean implements Serializable {

        private String itemSpec;
        private String medPackPrice;
        /**
         * Kept as a String, so the type test compares text with equals rather than numbers, and a
         * null value needs a guard.
         */
        private String medTypeId;   //0：其他 1：处方
        /**
         * Boxed Integer: an absent limit is null, and unboxing it in a quantity check such as
         * count <= getSellMaxNumber() throws NullPointerException in that case.
         */
        private Integer sellMaxNumber;
        /**
         * Status as text; nothing here restricts which values it may hold.
         */
        private String recordStatus;

        public Integer getSellMaxNumber() {
            return sellMaxNumber;
        }

        public void setSellMaxNumber(Integer sellMaxNumber) {
            this.sellMaxNumber = sellMaxNumber;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public void setRecordStatus(String recordStatus) {
            this.recordStatus = recordStatus;
        }

        public String getMedPackPrice() {
            return medPackPrice;
        }

        public void setMedPackPrice(String medPackPrice) {
            this.medPackPrice = medPackPrice;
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

        /**
         * Declared between instance fields, which has no effect: a static field's position does
         * not matter to Java serialization.
         */
        private static final long serialVersionUID = -1089065065932952326L;
        private String contraindication;
        private String doseAmountInfo;
        private String doseTypeName;
        private String dosingRouteInfo;
        private String factoryName;
        private String hint;
        private String indications;
        private String itemCode;
        private String itemFlow;
        private String itemImg;
        private String itemName;
        private String medAttention;
        /**
         * packPrice and medPackPrice are separate strings; neither is derived from the other here.
         */
        private String packPrice;

        public String getContraindication() {
            return contraindication;
        }

        public void setContraindication(String contraindication) {
            this.contraindication = contraindication;
        }

        public String getDoseAmountInfo() {
            return doseAmountInfo;
        }

        public void setDoseAmountInfo(String doseAmountInfo) {
            this.doseAmountInfo = doseAmountInfo;
        }

        public String getDoseTypeName() {
            return doseTypeName;
        }

        public void setDoseTypeName(String doseTypeName) {
            this.doseTypeName = doseTypeName;
        }

        public String getDosingRouteInfo() {
            return dosingRouteInfo;
        }

        public void setDosingRouteInfo(String dosingRouteInfo) {
            this.dosingRouteInfo = dosingRouteInfo;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getHint() {
            return hint;
        }

        public void setHint(String hint) {
            this.hint = hint;
        }

        public String getIndications() {
            return indications;
        }

        public void setIndications(String indications) {
            this.indications = indications;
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

        public String getItemImg() {
            return itemImg;
        }

        public void setItemImg(String itemImg) {
            this.itemImg = itemImg;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getMedAttention() {
            return medAttention;
        }

        public void setMedAttention(String medAttention) {
            this.medAttention = medAttention;
        }

        public String getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(String packPrice) {
            this.packPrice = packPrice;
        }
    }
}

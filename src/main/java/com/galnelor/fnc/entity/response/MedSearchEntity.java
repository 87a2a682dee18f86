/*
 * Paged medicine search reply: pageCount plus a list of MedListBean rows, each a Serializable bean
 * of item names, codes, image, spec, type, prices, sale limit and status. Only stored values
 * travel through these classes; nothing is computed.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class MedSearchEntity extends BaseResponseEntity implements Serializable {

    /**
     * pageCount : 1
     * medList : [{"factoryName":"","itemCode":"","itemFlow":"","itemImg":"","itemName":"","itemSpec":"","medType":"","packPrice":"","recordStatus":"","sellMaxNumber":1}]
     */

    private static final long serialVersionUID = -5100196535543631786L;

    /**
     * Primitive int, so an absent value reads 0 rather than null, unlike the Integer pageCount in
     * the other list replies; zero pages and a missing count look the same.
     */
    private int pageCount;
    /**
     * Null, not empty, until set; iterate only after a null check.
     */
    private List<MedListBean> medList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public List<MedListBean> getMedList() {
        return medList;
    }

    public void setMedList(List<MedListBean> medList) {
        this.medList = medList;
    }

    /**
     * Static Serializable row bean; its type field is named medType while the detail bean uses
     * medTypeId, so code copying between the two must map the names.
     */
    public static class MedListBean implements Serializable {
        /**
         * factoryName :
         * itemCode :
         * itemFlow :
         * itemImg :
         * itemName :
         * itemSpec :
         * medType :
         * packPrice :
         * recordStatus :
         * sellMaxNumber : 1
         */
        private static final long serialVersionUID = 5096126023985104618L;

        private String medPackPrice;
        /**
         * Integer, so a missing limit is null; the sample in the class comment shows a number here
         * while the other keys are text.
         */
        private Integer sellMaxNumber;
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

        /**
         * These fields sit after the accessors above but behave the same; declaration order has no
         * effect on access.
         */
        private String factoryName;
        private String itemCode;
        private String itemFlow;
        private String itemImg;
        private String itemName;
        private String itemSpec;
        private String medType;
        private String packPrice;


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

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getMedType() {
            return medType;
        }

        public void setMedType(String medType) {
            this.medType = medType;
        }

        public String getPackPrice() {
            return packPrice;
        }

        public void setPackPrice(String packPrice) {
            this.packPrice = packPrice;
        }

    }
}

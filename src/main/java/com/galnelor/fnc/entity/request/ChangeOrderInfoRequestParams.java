/*
 * Describes an order change: delivery type, pay type, harvestFlow, orgFlow, patientFlow and a list
 * of MedItemsBean line items. The outer class has only the implicit no-argument constructor, so
 * callers fill it through setters. Each line item is created through one of MedItemsBean's
 * constructors. Both classes implement Serializable.
 */
package com.galnelor.fnc.entity.request;

import java.io.Serializable;
import java.util.List;

public class ChangeOrderInfoRequestParams implements Serializable{
    /**
     * With an explicit serialVersionUID, Java serialization matches on this value instead of one
     * computed from the class shape, so adding a field does not by itself stop older serialized
     * data from being read.
     */
    private static final long serialVersionUID = -477917850619549896L;

    private String delyTypeId;
    private String harvestFlow;
    private String orgFlow;
    private String patientFlow;
    private String payTypeId;
    /**
     * Stored by reference as passed; a null list stays null and getMedItems returns it as is.
     */
    private List<MedItemsBean> medItems;

    public String getDelyTypeId() {
        return delyTypeId;
    }

    public void setDelyTypeId(String delyTypeId) {
        this.delyTypeId = delyTypeId;
    }

    public String getHarvestFlow() {
        return harvestFlow;
    }

    public void setHarvestFlow(String harvestFlow) {
        this.harvestFlow = harvestFlow;
    }

    public String getOrgFlow() {
        return orgFlow;
    }

    public void setOrgFlow(String orgFlow) {
        this.orgFlow = orgFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public List<MedItemsBean> getMedItems() {
        return medItems;
    }

    public void setMedItems(List<MedItemsBean> medItems) {
        this.medItems = medItems;
    }

    /**
     * Static nested, so it can be created without an outer instance. It has no no-argument
     * constructor, so every item starts from one of the four overloads below, with itemFlow always
     * passed in. Any int not passed defaults to 0 and any String to null.
     */
    public static class MedItemsBean implements Serializable {

        private String itemFlow;
        private int totalAmount;
        private String itemName;
        private String itemSpec;
        private String factoryName;
        private String itemCode;

        /**
         * Name-only form, which leaves totalAmount at 0; for example, new MedItemsBean("f", "n")
         * yields amount 0.
         */
        public MedItemsBean(String itemFlow, String itemName) {
            this.itemFlow = itemFlow;
            this.itemName = itemName;
        }

        /**
         * Quantity-only form; itemName, itemSpec, factoryName and itemCode stay null.
         */
        public MedItemsBean(String itemFlow, int totalAmount) {
            this.itemFlow = itemFlow;
            this.totalAmount = totalAmount;
        }

        public MedItemsBean(String itemFlow, int totalAmount, String itemName) {
            this.itemFlow = itemFlow;
            this.totalAmount = totalAmount;
            this.itemName = itemName;
        }

        /**
         * Full form that sets all six fields in declaration order.
         */
        public MedItemsBean(String itemFlow, int totalAmount, String itemName, String itemSpec, String factoryName, String itemCode) {
            this.itemFlow = itemFlow;
            this.totalAmount = totalAmount;
            this.itemName = itemName;
            this.itemSpec = itemSpec;
            this.factoryName = factoryName;
            this.itemCode = itemCode;
        }

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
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

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemFlow() {
            return itemFlow;
        }

        public void setItemFlow(String itemFlow) {
            this.itemFlow = itemFlow;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }
    }
}

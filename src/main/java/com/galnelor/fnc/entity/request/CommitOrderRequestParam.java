/*
 * Mutable bean sent to submit an order. It holds the pharmacy, patient, address, delivery and
 * payment identifiers, an offline record flow, and a list of medicine items. Every field starts
 * null, and the setters store what they receive without checking it.
 */
package com.galnelor.fnc.entity.request;

import java.util.List;

/**
 * 提交订单数据模型
 */

public class CommitOrderRequestParam {

    /**
     * orgFlow : 药房标识
     * patientFlow : 患者流水号
     * harvestFlow : 收货地址
     * delyTypeId : 配送方式标识
     * payTypeId : 支付方式标识
     * medItems : 药品集合
     */

    private String orgFlow;
    private String patientFlow;
    private String harvestFlow;
    private String delyTypeId;
    private String payTypeId;
    /**
     * The only field outside the field list above; it has a plain getter and setter.
     */
    private String offlineMrFlow;
    /**
     * Reuses the item type declared in ChangeOrderInfoRequestParams, so submitting and changing an
     * order share one per-medicine item shape.
     */
    private List<ChangeOrderInfoRequestParams.MedItemsBean> medItems;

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

    public String getOfflineMrFlow() {
        return offlineMrFlow;
    }

    public void setOfflineMrFlow(String offlineMrFlow) {
        this.offlineMrFlow = offlineMrFlow;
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

    /**
     * Returns the stored list itself, so changes made by the caller also change this request.
     */
    public List<ChangeOrderInfoRequestParams.MedItemsBean> getMedItems() {
        return medItems;
    }

    public void setMedItems(List<ChangeOrderInfoRequestParams.MedItemsBean> medItems) {
        this.medItems = medItems;
    }
}

/*
 * Mutable bean of seven string fields, sent to change a prescription's patient, address, pharmacy,
 * delivery, payment and type. Every field starts null, and nothing here validates the values.
 */
package com.galnelor.fnc.entity.request;

/**
 * 修改处方请求参数
 */

public class ChangeRecipeInfoRequestParams {
    /**
     * patientFlow : 需要修改处方的患者流水号
     * recipeFlow : 处方流水号
     * harvestFlow : 收货地址
     * orgFlow : 药房标识
     * delyTypeId : 配送方式标识
     * payTypeId : 支付方式标识
     */

    private String patientFlow;
    private String recipeFlow;
    private String harvestFlow;
    private String orgFlow;
    /**
     * Delivery and payment identifiers are held as strings, not numbers.
     */
    private String delyTypeId;
    private String payTypeId;
    /**
     * The only field outside the field list above; it has the same plain getter and setter.
     */
    private String type; // 处方类型

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getRecipeFlow() {
        return recipeFlow;
    }

    public void setRecipeFlow(String recipeFlow) {
        this.recipeFlow = recipeFlow;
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

    public String getDelyTypeId() {
        return delyTypeId;
    }

    public void setDelyTypeId(String delyTypeId) {
        this.delyTypeId = delyTypeId;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }
}

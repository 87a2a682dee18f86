/*
 * Mutable holder for the values sent when an order is committed: patientFlow, recipeFlow, orgFlow
 * and harvestFlow, plus the order type, invoice choice, delyTypeId and payTypeId. Every field is a
 * String with a plain getter and setter, so numeric codes travel as text and no combination of
 * values is checked here.
 */
package com.galnelor.fnc.entity.request;

public class OrderCommitInfoParam {

    /**
     * Kept as a String rather than a boolean, so null leaves it unset and any text is stored
     * unchanged.
     */
    private String needInvoice;

    /**
     * 1:极速问诊医疗订单；2:极速问诊药品订单；3:挂号医疗订单；4:混合订单（药品与医疗服务混合订单）
     */
    private String type;
    private String patientFlow;
    private String recipeFlow;
    private String orgFlow;
    private String harvestFlow;
    private String delyTypeId;
    private String payTypeId;

    public String getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getType() {
        return type;
    }

    /**
     * Accepts any string: only the codes 1 to 4 are described on the field, and nothing here
     * rejects others such as "5" or an empty string.
     */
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

    public String getOrgFlow() {
        return orgFlow;
    }

    public void setOrgFlow(String orgFlow) {
        this.orgFlow = orgFlow;
    }

    public String getHarvestFlow() {
        return harvestFlow;
    }

    public void setHarvestFlow(String harvestFlow) {
        this.harvestFlow = harvestFlow;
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

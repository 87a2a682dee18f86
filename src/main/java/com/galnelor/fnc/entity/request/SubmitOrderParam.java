/*
 * Assembles everything an order submission sends. That covers patientFlow, patientLinkFlow and
 * offlineMrFlow; harvestFlow and drugstoreFlow; delyTypeId and payTypeId; credits use; invoice
 * details; and the order content. The field notes give three ways to supply the content:
 * registerFlow, the goods list, or the advices list of RecipeMedicine items, and nothing here
 * checks which one is filled. All scalar values are Strings, and both lists are stored by
 * reference.
 */
package com.galnelor.fnc.entity.request;

import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.RecipeMedicine;

import java.util.List;

public class SubmitOrderParam {

    /**
     * Credits use is held as a flag and an amount in two Strings; nothing links them, so setting
     * one never changes or clears the other.
     */
    private String creditsUseFlag;
    private String creditsMoney;
    private String patientFlow;
    private String patientLinkFlow;
    private String offlineMrFlow;
    private String harvestFlow;
    private String drugstoreFlow;
    private String delyTypeId;
    private String payTypeId;
    /**
     * needInvoice, invoiceTypeId and invoiceTitleTypeId are independent Strings. When no invoice
     * is wanted, the notes below ask for empty strings, not null, in invoiceTitle and invoiceDuty,
     * and this class does not fill those in for the caller.
     */
    private String needInvoice;
    private String invoiceTypeId;
    private String invoiceTitleTypeId;
    //不需要发票时设置则传空字符串
    private String invoiceTitle;
    //不需要发票时设置则传空字符串
    private String invoiceDuty;
    //挂号寻诊医嘱数据
    private String registerFlow;
    //是否代煎
    private String decoctFlag;
    //无图问诊或图文问诊医嘱数据
    private List<GoodsEntity> goods;
    //复诊处方数据
    private List<RecipeMedicine> advices;

    public String getDecoctFlag() {
        return decoctFlag;
    }

    public void setDecoctFlag(String decoctFlag) {
        this.decoctFlag = decoctFlag;
    }

    /**
     * Returns the same list object that was set, so changes made through it alter this request.
     */
    public List<RecipeMedicine> getAdvices() {
        return advices;
    }

    /**
     * Keeps the caller's list reference without copying, so later edits to that list show up in
     * this request.
     */
    public void setAdvices(List<RecipeMedicine> advices) {
        this.advices = advices;
    }

    public String getCreditsUseFlag() {
        return creditsUseFlag;
    }

    public void setCreditsUseFlag(String creditsUseFlag) {
        this.creditsUseFlag = creditsUseFlag;
    }

    public String getCreditsMoney() {
        return creditsMoney;
    }

    public void setCreditsMoney(String creditsMoney) {
        this.creditsMoney = creditsMoney;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getInvoiceTypeId() {
        return invoiceTypeId;
    }

    public void setInvoiceTypeId(String invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }

    public String getInvoiceTitleTypeId() {
        return invoiceTitleTypeId;
    }

    public void setInvoiceTitleTypeId(String invoiceTitleTypeId) {
        this.invoiceTitleTypeId = invoiceTitleTypeId;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceDuty() {
        return invoiceDuty;
    }

    public void setInvoiceDuty(String invoiceDuty) {
        this.invoiceDuty = invoiceDuty;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getOfflineMrFlow() {
        return offlineMrFlow;
    }

    public void setOfflineMrFlow(String offlineMrFlow) {
        this.offlineMrFlow = offlineMrFlow;
    }

    public String getHarvestFlow() {
        return harvestFlow;
    }

    public void setHarvestFlow(String harvestFlow) {
        this.harvestFlow = harvestFlow;
    }

    public String getDrugstoreFlow() {
        return drugstoreFlow;
    }

    public void setDrugstoreFlow(String drugstoreFlow) {
        this.drugstoreFlow = drugstoreFlow;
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

    public String getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    /**
     * Stores the list reference as is. Null and an empty list are both accepted, and they remain
     * distinct values.
     */
    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }
}

/*
 * Gathers the data for a save request in three groups: the linked orderFlow, patientFlow,
 * registerFlow, offlineMrFlow and patientLinkFlow values; the treating hospital and doctor, each
 * by flow and name; and one prescribed item with its diagnosis, dose, frequency and first dose
 * date. Every field is a String with a plain getter and setter, so numbers and dates travel as
 * text and nothing is parsed or cross-checked here.
 */
package com.galnelor.fnc.entity.request;

public class SaveNcdsInfoParam {
    private String orderFlow;
    private String patientFlow;
    private String registerFlow;
    private String offlineMrFlow;
    private String patientLinkFlow;
    private String recipePatName;

    /**
     * Each treating party is kept as a flow plus a display name. The class does not keep each pair
     * consistent, so changing trHosFlow leaves trHosName as it was.
     */
    private String trHosFlow;
    private String trHosName;
    private String trDocFlow;
    private String trDocName;

    /**
     * The item is described by flow, code, name and spec side by side, all supplied by the caller
     * rather than looked up.
     */
    private String diagnosis;
    private String itemFlow;
    private String itemCode;
    private String itemName;
    private String itemSpec;

    /**
     * The trailing note marks the value as a decimal number carried as text, for example "1.5".
     * Because it is a String it is never parsed here, so "abc" or an empty string is stored
     * unchanged.
     */
    private String doseAmount;//float
    /**
     * Unit and frequency each come as an id and name pair, and nothing checks that the name
     * matches the id.
     */
    private String doseUnitId;
    private String doseUnitName;
    private String adviceFreqId;
    private String adviceFreqName;
    /**
     * A String with no enforced format; whatever date text the caller sets is kept as is.
     */
    private String firstDoseDate;

    public String getOrderFlow() {
        return orderFlow;
    }

    public void setOrderFlow(String orderFlow) {
        this.orderFlow = orderFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getOfflineMrFlow() {
        return offlineMrFlow;
    }

    public void setOfflineMrFlow(String offlineMrFlow) {
        this.offlineMrFlow = offlineMrFlow;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getRecipePatName() {
        return recipePatName;
    }

    public void setRecipePatName(String recipePatName) {
        this.recipePatName = recipePatName;
    }

    public String getTrHosFlow() {
        return trHosFlow;
    }

    public void setTrHosFlow(String trHosFlow) {
        this.trHosFlow = trHosFlow;
    }

    public String getTrHosName() {
        return trHosName;
    }

    public void setTrHosName(String trHosName) {
        this.trHosName = trHosName;
    }

    public String getTrDocFlow() {
        return trDocFlow;
    }

    public void setTrDocFlow(String trDocFlow) {
        this.trDocFlow = trDocFlow;
    }

    public String getTrDocName() {
        return trDocName;
    }

    public void setTrDocName(String trDocName) {
        this.trDocName = trDocName;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getItemFlow() {
        return itemFlow;
    }

    public void setItemFlow(String itemFlow) {
        this.itemFlow = itemFlow;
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

    public String getItemSpec() {
        return itemSpec;
    }

    public void setItemSpec(String itemSpec) {
        this.itemSpec = itemSpec;
    }

    public String getDoseAmount() {
        return doseAmount;
    }

    public void setDoseAmount(String doseAmount) {
        this.doseAmount = doseAmount;
    }

    public String getDoseUnitId() {
        return doseUnitId;
    }

    public void setDoseUnitId(String doseUnitId) {
        this.doseUnitId = doseUnitId;
    }

    public String getDoseUnitName() {
        return doseUnitName;
    }

    public void setDoseUnitName(String doseUnitName) {
        this.doseUnitName = doseUnitName;
    }

    public String getAdviceFreqId() {
        return adviceFreqId;
    }

    public void setAdviceFreqId(String adviceFreqId) {
        this.adviceFreqId = adviceFreqId;
    }

    public String getAdviceFreqName() {
        return adviceFreqName;
    }

    public void setAdviceFreqName(String adviceFreqName) {
        this.adviceFreqName = adviceFreqName;
    }

    public String getFirstDoseDate() {
        return firstDoseDate;
    }

    public void setFirstDoseDate(String firstDoseDate) {
        this.firstDoseDate = firstDoseDate;
    }
}

/*
 * Mutable bean of ten strings describing a patient's condition for one schedule. Three topics come
 * as pairs of a preset ID and a free-text field: symptoms, hereditary history and allergy history.
 * Symptoms add two more IDs, for the description and the treatment. Every field starts null, and
 * nothing here requires either half of a pair.
 */
package com.galnelor.fnc.entity.request;

/**
 * 提交病情描述和自体遗传史等参数
 */
public class IllnessDescriptionParam {
    /**
     * patientFlow : 由接口获得的患者流水号
     * schFlow : 由接口获得的排班流水号
     * sympSiteId : 症状部位ID
     * sympDescId : 症状描述ID
     * sympInteId : 症状治疗ID
     * sympContent : 症状自由描述
     * geneticId : 自遗传史ID
     * geneticContent : 自遗传史自由描述
     * allergyId : 过敏史ID
     * allergyContent : 过敏史自由描述
     */

    private String patientFlow;
    private String schFlow;
    /**
     * The three symptom IDs share one free-text field, sympContent.
     */
    private String sympSiteId;
    private String sympDescId;
    private String sympInteId;
    private String sympContent;
    /**
     * The ID and the free-text field are independent, so either may be sent alone.
     */
    private String geneticId;
    private String geneticContent;
    /**
     * Same ID plus free-text pairing as the genetic fields.
     */
    private String allergyId;
    private String allergyContent;

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getSchFlow() {
        return schFlow;
    }

    public void setSchFlow(String schFlow) {
        this.schFlow = schFlow;
    }

    public String getSympSiteId() {
        return sympSiteId;
    }

    public void setSympSiteId(String sympSiteId) {
        this.sympSiteId = sympSiteId;
    }

    public String getSympDescId() {
        return sympDescId;
    }

    public void setSympDescId(String sympDescId) {
        this.sympDescId = sympDescId;
    }

    public String getSympInteId() {
        return sympInteId;
    }

    public void setSympInteId(String sympInteId) {
        this.sympInteId = sympInteId;
    }

    public String getSympContent() {
        return sympContent;
    }

    public void setSympContent(String sympContent) {
        this.sympContent = sympContent;
    }

    public String getGeneticId() {
        return geneticId;
    }

    public void setGeneticId(String geneticId) {
        this.geneticId = geneticId;
    }

    public String getGeneticContent() {
        return geneticContent;
    }

    public void setGeneticContent(String geneticContent) {
        this.geneticContent = geneticContent;
    }

    public String getAllergyId() {
        return allergyId;
    }

    public void setAllergyId(String allergyId) {
        this.allergyId = allergyId;
    }

    public String getAllergyContent() {
        return allergyContent;
    }

    public void setAllergyContent(String allergyContent) {
        this.allergyContent = allergyContent;
    }
}

/*
 * Plain health-record bean that HealthRecordEntity wraps: allergy, blood, drinking, family
 * history, smoking, diet and diagnosis data as text, with blood sugar, blood pressure, height and
 * weight as Double. It neither extends BaseResponseEntity nor implements Serializable, and every
 * field starts null and is only stored and returned.
 */
package com.galnelor.fnc.entity.response;

/**
 * 描述：健康档案的实体
 */
public class HealthRecord {

    /**
     * allergyContent : 过敏信息
     * allergyId : 0
     */

    private String allergyContent;
    /**
     * Ids and flags here are Strings, not numbers, so comparisons use equals on text; each id is
     * set independently of its matching content text.
     */
    private String allergyId;
    /**
     * bloodRh : 0
     * bloodSugar : 3.4
     * bloodType : 10
     * bpHigh : 106
     * bpLow : 102
     */

    private String bloodRh;
    /**
     * Measurements are boxed Double, so a missing value is null; unboxing it, as in double s =
     * getBloodSugar(), throws NullPointerException.
     */
    private Double bloodSugar;
    private String bloodType;
    /**
     * bpHigh and bpLow are separate values and no ordering between them is enforced here.
     */
    private Double bpHigh;
    private Double bpLow;
    //饮酒年龄
    private String drinkAge;
    /**
     * drinkFlag : 0
     * food : 饮食信息
     * geneticContent : 家族遗传史
     * geneticId : 0
     */

    private String drinkFlag;
    private String food;
    private String geneticContent;
    private String geneticId;
    /**
     * height : 170
     * smokeAge : 吸烟年龄
     */

    private Double height;
    //抽烟年龄
    private String smokeAge;
    /**
     * smokeFlag : 0
     * weight : 70
     */

    private String smokeFlag;
    /**
     * Any figure combining weight and height has to be computed by the caller, after null checks
     * on both.
     */
    private Double weight;
    /**
     * diagnose : 诊断信息
     */

    private String diagnose;

    public String getAllergyContent() {
        return allergyContent;
    }

    public void setAllergyContent(String allergyContent) {
        this.allergyContent = allergyContent;
    }

    public String getAllergyId() {
        return allergyId;
    }

    public void setAllergyId(String allergyId) {
        this.allergyId = allergyId;
    }

    public String getBloodRh() {
        return bloodRh;
    }

    public void setBloodRh(String bloodRh) {
        this.bloodRh = bloodRh;
    }

    public Double getBloodSugar() {
        return bloodSugar;
    }

    public void setBloodSugar(Double bloodSugar) {
        this.bloodSugar = bloodSugar;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public Double getBpHigh() {
        return bpHigh;
    }

    public void setBpHigh(Double bpHigh) {
        this.bpHigh = bpHigh;
    }

    public Double getBpLow() {
        return bpLow;
    }

    public void setBpLow(Double bpLow) {
        this.bpLow = bpLow;
    }

    /**
     * Returns text rather than a number, as does getSmokeAge, so callers parse it if they need
     * arithmetic.
     */
    public String getDrinkAge() {
        return drinkAge;
    }

    public void setDrinkAge(String drinkAge) {
        this.drinkAge = drinkAge;
    }

    public String getDrinkFlag() {
        return drinkFlag;
    }

    public void setDrinkFlag(String drinkFlag) {
        this.drinkFlag = drinkFlag;
    }

    public String getFood() {
        return food;
    }

    public void setFood(String food) {
        this.food = food;
    }

    public String getGeneticContent() {
        return geneticContent;
    }

    public void setGeneticContent(String geneticContent) {
        this.geneticContent = geneticContent;
    }

    public String getGeneticId() {
        return geneticId;
    }

    public void setGeneticId(String geneticId) {
        this.geneticId = geneticId;
    }

    public Double getHeight() {
        return height;
    }

    public void setHeight(Double height) {
        this.height = height;
    }

    public String getSmokeAge() {
        return smokeAge;
    }

    public void setSmokeAge(String smokeAge) {
        this.smokeAge = smokeAge;
    }

    public String getSmokeFlag() {
        return smokeFlag;
    }

    public void setSmokeFlag(String smokeFlag) {
        this.smokeFlag = smokeFlag;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }


}

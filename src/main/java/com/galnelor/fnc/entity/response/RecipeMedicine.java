/*
 * Describes one medicine line with names, prices, dosage, route, duration and product details,
 * mostly as strings. The only constructor takes adviceFlow, so every instance starts with that
 * value set and every other field null or 0 until its setter runs. The class is Serializable with
 * a fixed serialVersionUID, so its serialized form depends on that value staying the same.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class RecipeMedicine implements Serializable{

    /**
     * Java checks this value on deserialization; if it changes, data written with the old value
     * fails with InvalidClassException.
     */
    private static final long serialVersionUID = 2704976703107467747L;
    private String itemFlow;//": "药物ID",
    private String itemName;//": "药物名称",	string	
    /**
     * packPrice and price are separate strings that no code relates; neither is computed from
     * totalAmount.
     */
    private String packPrice;//": "单位价格",	string	
    private String price;//": "购买价格",	string	
    private String itemSpec;//": "药物规格",	string	
    /**
     * An int, so it reads 0 when unset; it pairs with totalUnitName, so a value of 2 is only
     * meaningful with that unit string.
     */
    private int totalAmount;//": "总量-数值",	int	
    private String totalUnitName;//": "总量-单位",	string	
    private String packUnitName;//": "单位",	string	
    private String adviceFreqName;//": "频率",	string	
    private String adviceMemo;//": "备注",	string	
    private String doseTypeName;//": "服用方式",	string	
    /**
     * Unlike totalAmount and durationAmount, the dose amount is a string, so it can be null and
     * must be parsed before any arithmetic.
     */
    private String doseAmount;//": "数量-数值",	string	
    private String doseUnitName;//": "数量-单位",	string
    private String dosingRouteName;//": "途径",	string
    /**
     * An int that defaults to 0, read together with durationUnitName.
     */
    private int durationAmount;//": "持续-数值",	int
    private String durationUnitName;//": "持续-单位",	string
    private String specialRouteName;//": "特殊途径",	string
    private String factoryName;//": "产商"
    /**
     * Set by the constructor, and it can be replaced later through setAdviceFlow.
     */
    private String adviceFlow;
    private String itemImg;
    private String barCode;
    private String stdFlow;
    private String commonName;
    /**
     * The flag is kept as raw text, and nothing here applies it to packPrice or medPackPrice.
     */
    private String discountFlag;
    /**
     * Stored apart from packPrice, with no code linking the two.
     */
    private String medPackPrice;

    /**
     * The only constructor, so every creation site must pass adviceFlow; a no-argument call such
     * as new RecipeMedicine() does not compile.
     */
    public RecipeMedicine(String adviceFlow) {
        this.adviceFlow = adviceFlow;
    }

    public String getMedPackPrice() {
        return medPackPrice;
    }

    public void setMedPackPrice(String medPackPrice) {
        this.medPackPrice = medPackPrice;
    }

    public String getDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(String discountFlag) {
        this.discountFlag = discountFlag;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getStdFlow() {
        return stdFlow;
    }

    public void setStdFlow(String stdFlow) {
        this.stdFlow = stdFlow;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getItemImg() {
        return itemImg;
    }

    public void setItemImg(String itemImg) {
        this.itemImg = itemImg;
    }

    public String getAdviceFlow() {
        return adviceFlow;
    }

    /**
     * Overwrites the value given to the constructor, with no check against null.
     */
    public void setAdviceFlow(String adviceFlow) {
        this.adviceFlow = adviceFlow;
    }

    public String getAdviceFreqName() {
        return adviceFreqName;
    }

    public void setAdviceFreqName(String adviceFreqName) {
        this.adviceFreqName = adviceFreqName;
    }

    public String getAdviceMemo() {
        return adviceMemo;
    }

    public void setAdviceMemo(String adviceMemo) {
        this.adviceMemo = adviceMemo;
    }

    public String getDoseTypeName() {
        return doseTypeName;
    }

    public void setDoseTypeName(String doseTypeName) {
        this.doseTypeName = doseTypeName;
    }

    public String getDoseAmount() {
        return doseAmount;
    }

    public void setDoseAmount(String doseAmount) {
        this.doseAmount = doseAmount;
    }

    public String getDoseUnitName() {
        return doseUnitName;
    }

    public void setDoseUnitName(String doseUnitName) {
        this.doseUnitName = doseUnitName;
    }

    public String getDosingRouteName() {
        return dosingRouteName;
    }

    public void setDosingRouteName(String dosingRouteName) {
        this.dosingRouteName = dosingRouteName;
    }

    public int getDurationAmount() {
        return durationAmount;
    }

    public void setDurationAmount(int durationAmount) {
        this.durationAmount = durationAmount;
    }

    public String getDurationUnitName() {
        return durationUnitName;
    }

    public void setDurationUnitName(String durationUnitName) {
        this.durationUnitName = durationUnitName;
    }

    public String getSpecialRouteName() {
        return specialRouteName;
    }

    public void setSpecialRouteName(String specialRouteName) {
        this.specialRouteName = specialRouteName;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getItemFlow() {
        return itemFlow;
    }

    public void setItemFlow(String itemFlow) {
        this.itemFlow = itemFlow;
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

    public String getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(String packPrice) {
        this.packPrice = packPrice;
    }

    public String getPackUnitName() {
        return packUnitName;
    }

    public void setPackUnitName(String packUnitName) {
        this.packUnitName = packUnitName;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns 0 when no total was ever set.
     */
    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalUnitName() {
        return totalUnitName;
    }

    public void setTotalUnitName(String totalUnitName) {
        this.totalUnitName = totalUnitName;
    }


}

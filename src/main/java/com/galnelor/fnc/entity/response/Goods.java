/*
 * Holds one product, usually a medicine, as a serializable bean. It covers identifiers, name and
 * specification, maker and batch, type codes, dosage form, discount fields, two prices, unit and
 * purchase limit. It also holds label text such as indications, precautions, route, dosage and
 * contraindications, plus the isSoldOut, isPrivilege and isXdf flags. Every member is a plain
 * getter or setter over one field, with no validation and no derived values. Prices, percentages
 * and flags stay as strings for callers to parse or compare.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class Goods implements Serializable{

    /**
     * Kept as strings, so they must be compared with equals rather than ==. Nothing in this class
     * checks that typeId holds one of them.
     */
    public static final String GOOD_TYPE_ID_PRESCRIPTION="1";//处方药
    public static final String GOOD_TYPE_ID_NOT_DRUG="2";//非药品
    public static final String GOOD_TYPE_ID_OTC="3";//OTC药品

    /**
     * Empty marker annotation with no elements; nothing in this class applies it, so it adds no
     * compile-time check on the codes.
     */
    public @interface GoodsTypeId{}

    /**
     * flow : 6246e040993341f5a6beb54932a5b6a7
     * code : 10000554
     * name : test1119
     * spec : 长
     * imgUrl :
     * factoryName : 生产厂家
     * batchNumber : 201408010001
     * typeId : OTC
     * doseTypeName : 胶囊
     * discountFlag : N
     * discountPercent :
     * medPackPrice : 5.58
     * packPrice : 55.80----在购物车中的药品价格。
     * totalUnitName : 克
     * sellMaxNumber : 999
     * indications :
     * medAttention : 注意事项
     * dosingRouteInfo :
     * doseAmountInfo : 用法用量
     * contraindication : 禁忌
     * tmpTypeId : TreatmentProcedure
     */
    private String flow;
    private String code;
    private String name;
    private String spec;
    private String imgUrl;
    private String factoryName;
    private String batchNumber;
    private String typeId;
    private String doseTypeName;
    /**
     * discountFlag is Y/N text, and discountPercent is a separate string that may be empty, as in
     * the sample. Applying either one to a price is left to callers.
     */
    private String discountFlag;
    private String discountPercent;
    /**
     * medPackPrice and packPrice are independent decimal strings such as "5.58" and "55.80"; no
     * method here derives one from the other. Arithmetic on them needs parsing first, for example
     * with BigDecimal, to avoid float rounding.
     */
    private String medPackPrice;
    private String packPrice;
    private String totalUnitName;
    /**
     * Primitive int, so an unset limit reads as 0, not as unlimited.
     */
    private int sellMaxNumber;
    private String indications;
    private String medAttention;
    private String dosingRouteInfo;
    private String doseAmountInfo;
    private String contraindication;
    /**
     * Text such as TreatmentProcedure in the sample, held separately from typeId and not checked
     * against the type constants.
     */
    private String tmpTypeId;
    //是否售空Y:是的；N：不是
    private String isSoldOut;
    //是否是优惠的
    private String isPrivilege;
    //Xdf 标识
    private String isXdf;

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public void setFactoryName(String factoryName) {
        this.factoryName = factoryName;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getDoseTypeName() {
        return doseTypeName;
    }

    public void setDoseTypeName(String doseTypeName) {
        this.doseTypeName = doseTypeName;
    }

    public String getDiscountFlag() {
        return discountFlag;
    }

    public void setDiscountFlag(String discountFlag) {
        this.discountFlag = discountFlag;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public String getMedPackPrice() {
        return medPackPrice;
    }

    public void setMedPackPrice(String medPackPrice) {
        this.medPackPrice = medPackPrice;
    }

    public String getPackPrice() {
        return packPrice;
    }

    public void setPackPrice(String packPrice) {
        this.packPrice = packPrice;
    }

    public String getTotalUnitName() {
        return totalUnitName;
    }

    public void setTotalUnitName(String totalUnitName) {
        this.totalUnitName = totalUnitName;
    }

    public int getSellMaxNumber() {
        return sellMaxNumber;
    }

    public void setSellMaxNumber(int sellMaxNumber) {
        this.sellMaxNumber = sellMaxNumber;
    }

    public String getIndications() {
        return indications;
    }

    public void setIndications(String indications) {
        this.indications = indications;
    }

    public String getMedAttention() {
        return medAttention;
    }

    public void setMedAttention(String medAttention) {
        this.medAttention = medAttention;
    }

    public String getDosingRouteInfo() {
        return dosingRouteInfo;
    }

    public void setDosingRouteInfo(String dosingRouteInfo) {
        this.dosingRouteInfo = dosingRouteInfo;
    }

    public String getDoseAmountInfo() {
        return doseAmountInfo;
    }

    public void setDoseAmountInfo(String doseAmountInfo) {
        this.doseAmountInfo = doseAmountInfo;
    }

    public String getContraindication() {
        return contraindication;
    }

    public void setContraindication(String contraindication) {
        this.contraindication = contraindication;
    }

    public String getTmpTypeId() {
        return tmpTypeId;
    }

    public void setTmpTypeId(String tmpTypeId) {
        this.tmpTypeId = tmpTypeId;
    }

    /**
     * isSoldOut, isPrivilege and isXdf are strings, not booleans. They stay null until set, and
     * callers compare text such as Y and N.
     */
    public String getIsSoldOut() {
        return isSoldOut;
    }

    public void setIsSoldOut(String isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    public String getIsPrivilege() {
        return isPrivilege;
    }

    public void setIsPrivilege(String isPrivilege) {
        this.isPrivilege = isPrivilege;
    }

    public String getIsXdf() {
        return isXdf;
    }

    public void setIsXdf(String isXdf) {
        this.isXdf = isXdf;
    }
}

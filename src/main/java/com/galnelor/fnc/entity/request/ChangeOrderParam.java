/*
 * Gathers everything needed to change an order: registerFlow with its RecipeMedicine advices, the
 * patient, harvest and drugstore flows, the delivery and pay type ids, the credits flag and
 * amount, a GoodsEntity list and decoctFlag. It can be built empty and filled by setters, or in
 * one step with the eleven-argument constructor. The getters return exactly what was stored.
 */
package com.galnelor.fnc.entity.request;

import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.RecipeMedicine;

import java.util.List;

public class ChangeOrderParam {

    private String  registerFlow;
    /**
     * Lists are stored by reference, so changes the caller makes to its list after construction
     * appear here.
     */
    private List<RecipeMedicine> advices;
    private String patientFlow;
    private String harvestFlow;
    private String drugstoreFlow;
    private String delyTypeId;
    private String payTypeId;
    private String creditsUseFlag;
    private List<GoodsEntity> goods;
    /**
     * Kept as a String rather than a number, so no parsing or rounding happens in this class.
     */
    private String creditsMoney;

    //是否代煎
    private String decoctFlag;

    public ChangeOrderParam() {

    }

    /**
     * Argument order differs from field order: creditsMoney comes before goods. For example,
     * passing (..., "1", "5.00", list, "0") at the end sets creditsUseFlag to "1", creditsMoney to
     * "5.00", goods to list and decoctFlag to "0". Many neighbouring parameters are all Strings,
     * so swapping two of them still compiles; match positions carefully.
     */
    public ChangeOrderParam(String  registerFlow, List<RecipeMedicine> advices, String patientFlow, String harvestFlow,
                            String drugstoreFlow, String delyTypeId, String payTypeId,
                            String creditsUseFlag, String creditsMoney, List<GoodsEntity> goods, String decoctFlag) {
        this.patientFlow = patientFlow;
        this.harvestFlow = harvestFlow;
        this.drugstoreFlow = drugstoreFlow;
        this.delyTypeId = delyTypeId;
        this.payTypeId = payTypeId;
        this.creditsUseFlag = creditsUseFlag;
        this.goods = goods;
        this.creditsMoney = creditsMoney;
        this.registerFlow = registerFlow;
        this.advices = advices;
        this.decoctFlag = decoctFlag;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String  registerFlow) {
        this.registerFlow = registerFlow;
    }

    public List<RecipeMedicine> getAdvices() {
        return advices;
    }

    public void setAdvices(List<RecipeMedicine> advices) {
        this.advices = advices;
    }

    public String getDecoctFlag() {
        return decoctFlag;
    }

    public void setDecoctFlag(String decoctFlag) {
        this.decoctFlag = decoctFlag;
    }

    public String getCreditsMoney() {
        return creditsMoney;
    }

    public void setCreditsMoney(String creditsMoney) {
        this.creditsMoney = creditsMoney;
    }

    public String getCreditsUseFlag() {
        return creditsUseFlag;
    }

    public void setCreditsUseFlag(String creditsUseFlag) {
        this.creditsUseFlag = creditsUseFlag;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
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

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }
}

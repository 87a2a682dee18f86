/*
 * Builds an order commit in one of two shapes. One is a prescription form with registerFlow and
 * RecipeMedicine advices; the other is a goods form with dest and a GoodsEntity list. Both
 * constructors take patientFlow first and also take creditsUseFlag.
 */
package com.galnelor.fnc.entity.request;

import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.RecipeMedicine;

import java.util.List;

public class CommitOrderParam {

    private String registerFlow;
    private List<RecipeMedicine> advices;
    private String patientFlow;
    private String dest;
    private String creditsUseFlag;
    /**
     * Null unless the second constructor or setGoods supplies a list.
     */
    private List<GoodsEntity> goods;

    /**
     * Leaves dest and goods null. Note that patientFlow comes before registerFlow in the
     * arguments.
     */
    public CommitOrderParam(String patientFlow, String registerFlow, List<RecipeMedicine> advices, String creditsUseFlag) {
        this.registerFlow = registerFlow;
        this.patientFlow = patientFlow;
        this.creditsUseFlag = creditsUseFlag;
        this.advices = advices;
    }

    /**
     * Leaves advices null; only this constructor sets dest.
     */
    public CommitOrderParam(String patientFlow, String registerFlow, String dest, String creditsUseFlag, List<GoodsEntity> goods) {
        this.registerFlow = registerFlow;
        this.dest = dest;
        this.patientFlow = patientFlow;
        this.creditsUseFlag = creditsUseFlag;
        this.goods = goods;
    }

    public String getCreditsUseFlag() {
        return creditsUseFlag;
    }

    public void setCreditsUseFlag(String creditsUseFlag) {
        this.creditsUseFlag = creditsUseFlag;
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

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

}

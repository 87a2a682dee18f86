/*
 * Cart-count reply holding a total, a recipe count, an other count and a medicine type marker; it
 * can be created only through its three-count constructor.
 */
package com.galnelor.fnc.entity.response;

/**
 * 描述：获取购物车数量
 */
public class GetCartCountEntity extends BaseResponseEntity {

    //订单购物车数量总和
    private Integer totalCount;
    //处方购物车数量
    private Integer recipeCount;
    //其他购物车数量
    private Integer otherCount;
    //购物车的药品信息
    private String medTypeId;//0：其他 1：处方

    /**
     * Declaring this constructor removes the implicit no-argument one; counts are stored as given,
     * so (5, 2, 2) keeps 5 as the total, and medTypeId stays null until its setter runs.
     */
    public GetCartCountEntity(Integer totalCount,Integer recipeCount,Integer otherCount){
        this.totalCount = totalCount;
        this.recipeCount = recipeCount;
        this.otherCount = otherCount;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Integer getRecipeCount() {
        return recipeCount;
    }

    public void setRecipeCount(Integer recipeCount) {
        this.recipeCount = recipeCount;
    }

    public Integer getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(Integer otherCount) {
        this.otherCount = otherCount;
    }

    public String getMedTypeId() {
        return medTypeId;
    }

    public void setMedTypeId(String medTypeId) {
        this.medTypeId = medTypeId;
    }




}

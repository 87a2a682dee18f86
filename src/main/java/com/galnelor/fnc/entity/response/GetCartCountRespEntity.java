/*
 * Carries shopping-cart counts split into prescription and non-prescription items, plus a medicine
 * type code.
 */
package com.galnelor.fnc.entity.response;

public class GetCartCountRespEntity {

    /**
     * totalCount : 0 ---- 总数量
     * recipeCount : 1 --- 处方药数量
     * otherCount : 2  --- 非处方药数量
     * medTypeId : R((根据处方药或非处方药，设置其数值))
     */

    private int totalCount;
    /**
     * Nothing here keeps totalCount equal to recipeCount plus otherCount; each count is set on its
     * own, and all three read 0 when unset.
     */
    private int recipeCount;
    private int otherCount;
    /**
     * A string code such as R in the sample, not an enum, so callers compare text.
     */
    private String medTypeId;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getRecipeCount() {
        return recipeCount;
    }

    public void setRecipeCount(int recipeCount) {
        this.recipeCount = recipeCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    public void setOtherCount(int otherCount) {
        this.otherCount = otherCount;
    }

    public String getMedTypeId() {
        return medTypeId;
    }

    public void setMedTypeId(String medTypeId) {
        this.medTypeId = medTypeId;
    }
}

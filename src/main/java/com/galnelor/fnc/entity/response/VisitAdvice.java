/*
 * Groups the prescriptions shown for one visit: a list of VisitAdviceRecipe headers, each with its
 * own drug lines, plus display switches and a confirmation state. The switches and the state are
 * Strings, not booleans or enums, so callers compare text and an unset value reads null.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class VisitAdvice {

    /**
     * The list reference is stored and returned as given; nothing here copies it or checks it for
     * null.
     */
    private List<VisitAdviceRecipe> adviceRecipeList;//处方 每一个处方头部，下面是对应处方药物
    private String isShowBuyDrug;//是否显示立即购药 false:不显示 true：显示
    private String isShowConfirmRecipe;//是否显示确认处方 false:不显示 true：显示
    private String allExpireFlag;//处方详情 处方是否过期（是否显示处方已过期） false:不显示 true：显示
    /**
     * The status is compared as text; this class defines no constants for its values.
     */
    private String confirmStatus;//处方确认 处方确认状态： BeConfirmed（待确认） Confirmed(已确认)
    private String yz;
    private String zs;

    public String getZs() {
        return zs;
    }

    public void setZs(String zs) {
        this.zs = zs;
    }

    public String getYz() {
        return yz;
    }

    public void setYz(String yz) {
        this.yz = yz;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public String getAllExpireFlag() {
        return allExpireFlag;
    }

    public void setAllExpireFlag(String allExpireFlag) {
        this.allExpireFlag = allExpireFlag;
    }

    public String getIsShowConfirmRecipe() {
        return isShowConfirmRecipe;
    }

    public void setIsShowConfirmRecipe(String isShowConfirmRecipe) {
        this.isShowConfirmRecipe = isShowConfirmRecipe;
    }

    public String getIsShowBuyDrug() {
        return isShowBuyDrug;
    }

    public void setIsShowBuyDrug(String isShowBuyDrug) {
        this.isShowBuyDrug = isShowBuyDrug;
    }

    public List<VisitAdviceRecipe> getAdviceRecipeList() {
        return adviceRecipeList;
    }

    public void setAdviceRecipeList(List<VisitAdviceRecipe> adviceRecipeList) {
        this.adviceRecipeList = adviceRecipeList;
    }

}

/*
 * Response object with two lists of VisitAdviceRecipe and a String flag, each with a plain getter
 * and setter. The setters store the list reference they are given, so later changes by the caller
 * show through the getters. Fields that were never set stay null.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class VisitRecipeListRespEntity {
    private List<VisitAdviceRecipe> adviceRecipeList;
    private List<VisitAdviceRecipe> recipeList;
    private String isNeedReturn;

    public List<VisitAdviceRecipe> getAdviceRecipeList() {
        return adviceRecipeList;
    }

    public void setAdviceRecipeList(List<VisitAdviceRecipe> adviceRecipeList) {
        this.adviceRecipeList = adviceRecipeList;
    }

    public List<VisitAdviceRecipe> getRecipeList() {
        return recipeList;
    }

    public void setRecipeList(List<VisitAdviceRecipe> recipeList) {
        this.recipeList = recipeList;
    }

    public String getIsNeedReturn() {
        return isNeedReturn;
    }

    public void setIsNeedReturn(String isNeedReturn) {
        this.isNeedReturn = isNeedReturn;
    }
}

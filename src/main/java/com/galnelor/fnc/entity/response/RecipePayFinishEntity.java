/*
 * Adds one RecipeFlow, which holds the payment status id, to the base response. The field is null
 * until set.
 */
package com.galnelor.fnc.entity.response;

public class RecipePayFinishEntity extends BaseResponseEntity {

    private RecipeFlow recipeFlow ;

    public RecipeFlow getRecipeFlow() {
        return recipeFlow;
    }

    public void setRecipeFlow(RecipeFlow recipeFlow) {
        this.recipeFlow = recipeFlow;
    }
}

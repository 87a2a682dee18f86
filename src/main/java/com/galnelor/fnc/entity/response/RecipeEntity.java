package com.galnelor.fnc.entity.response;

/**
 * The prescription an order was committed for (orderCommit).
 */
public class RecipeEntity extends BaseResponseEntity {

    private Recipe recipe;

    public Recipe getRecipe() {
        return recipe;
    }
}

/*
 * Paged prescription list extending BaseResponseEntity.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * One page of prescriptions (recipeList).
 */
public class RecipeListEntity extends BaseResponseEntity {

    /**
     * Boxed, so it is null when absent; unboxing a null Integer throws.
     */
    private Integer pageCount;
    private List<Recipe> recipeList;

    public Integer getPageCount() {
        return pageCount;
    }

    public List<Recipe> getRecipeList() {
        return recipeList;
    }
}

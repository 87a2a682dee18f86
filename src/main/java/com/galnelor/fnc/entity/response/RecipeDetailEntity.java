/*
 * Wraps one RecipeDetail together with four text flags saying what the user may change or see, on
 * top of what BaseResponseEntity carries. Each field starts as null and has a plain getter and
 * setter.
 */
package com.galnelor.fnc.entity.response;

public class RecipeDetailEntity extends BaseResponseEntity {

    /**
     * This is the top-level RecipeDetail, whose prices are Double and count Integer, unlike the
     * all-String bean in RecipeDetail2Entity.
     */
    private RecipeDetail recipeDetail ;

    public RecipeDetail getRecipeDetail() {
        return recipeDetail;
    }

    public void setRecipeDetail(RecipeDetail recipeDetail) {
        this.recipeDetail = recipeDetail;
    }

    private String isDelyUpdate ;   //是否允许修改快递，1：不允许0：允许
    private String isPayUpdate ;    //	是否允许修改支付方式，1：不允许0：允许
    private String isAdressUpdate ; //	是否允许修改地址，1：不允许0：允许
    /**
     * The comment here gives true/false text for this flag, not 1/0 like the three above. Compare
     * it with equals against its own strings.
     */
    private String isPayShow ;      //  是否显示支付页面，false：支付 true：不需要

    public String getIsDelyUpdate() {
        return isDelyUpdate;
    }

    public void setIsDelyUpdate(String isDelyUpdate) {
        this.isDelyUpdate = isDelyUpdate;
    }

    public String getIsPayUpdate() {
        return isPayUpdate;
    }

    public void setIsPayUpdate(String isPayUpdate) {
        this.isPayUpdate = isPayUpdate;
    }

    public String getIsAdressUpdate() {
        return isAdressUpdate;
    }

    public void setIsAdressUpdate(String isAdressUpdate) {
        this.isAdressUpdate = isAdressUpdate;
    }

    public String getIsPayShow() {
        return isPayShow;
    }

    public void setIsPayShow(String isPayShow) {
        this.isPayShow = isPayShow;
    }
}

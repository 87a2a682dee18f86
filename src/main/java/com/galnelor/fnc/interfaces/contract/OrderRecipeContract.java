/*
 * One request for a recipe lookup from an OrderRecipeParam and one callback that receives a
 * RecipeRespEntity, the same entity type that ShopCartContract's recipeIntent delivers.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.OrderRecipeParam;
import com.galnelor.fnc.entity.response.RecipeRespEntity;

/**
 * 订单药方.
 */
public interface OrderRecipeContract {
    interface View extends BaseView {

        void medForRecipeSuccess(RecipeRespEntity orderRecipeRspEntity); //弹框查看药方

    }

    interface Presenter extends BasePresenter {

        void medForRecipe(OrderRecipeParam orderRecipeReqParam);       // 取药方用药名称

    }

}

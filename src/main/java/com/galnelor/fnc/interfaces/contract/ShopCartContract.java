/*
 * Declares cart listing, quantity adjustment, deletion and recipe lookup, with every request
 * returning void and results coming back through the View callbacks.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.entity.request.CartRecipeParam;
import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.entity.response.Cart;
import com.galnelor.fnc.entity.response.RecipeRespEntity;

import java.util.List;

/**
 * 购物车模块.
 */
public interface ShopCartContract {
    interface View extends BaseView {

        void getCartListSucess(List<Cart> carts);         // 获取购物车列表成功

        void deleteCartSucess();         // 删除购物车内药品成功

        /**
         * Receives a RecipeRespEntity, the same type that OrderRecipeContract's
         * medForRecipeSuccess delivers.
         */
        void recipeIntent(RecipeRespEntity recipeEntityList);       // 获取药方详细成功

        void showToLoginView();         // 跳转回到登录页面
    }

    interface Presenter extends BasePresenter {

        /**
         * Takes a uuid as well as the userId.
         */
        void getCartList(String userId, String uuid);       // 获取购物车列表

        void adjustCartAmount(AdjustCartAmountParam adjustCartAmountParam);     // 增减购物车内药品数量

        void deleteCart(DeleteCartParam deleteCartParam);   // 删除购物车内药品

        void cartRecipe(CartRecipeParam cartRecipeParam);// 获取购物车药方

    }

}

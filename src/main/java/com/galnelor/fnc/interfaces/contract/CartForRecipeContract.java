/*
 * The presenter submits a CartForRecipeParam, and the view handles a loading dialog and toasts and
 * receives a RecipeResultEntity through resultIntent.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.CartForRecipeParam;
import com.galnelor.fnc.entity.response.RecipeResultEntity;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 从药房组合的
 */

public interface CartForRecipeContract {

    interface View extends BaseView {
        void showLoadDialog(String message);

        void dismissLoadDialog();

        void showShortToast(String str);

        /**
         * The parameter is named str but carries a RecipeResultEntity, not a String.
         */
        void resultIntent(RecipeResultEntity str);
    }

    interface Presenter extends BasePresenter {
        void requestServer(CartForRecipeParam param);
    }
}

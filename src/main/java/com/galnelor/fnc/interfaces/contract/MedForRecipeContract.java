/*
 * Same view shape as CartForRecipeContract, but the presenter submits a MedForRecipeParam; the
 * RecipeResultEntity arrives through resultIntent while the view handles the loading dialog and
 * toasts.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.MedForRecipeParam;
import com.galnelor.fnc.entity.response.RecipeResultEntity;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 从药房组合的 入口
 */

public interface MedForRecipeContract {

    interface View extends BaseView {
        void showLoadDialog(String message);

        void dismissLoadDialog();

        void showShortToast(String str);

        void resultIntent(RecipeResultEntity str);
    }

    interface Presenter extends BasePresenter {
        void requestServer(MedForRecipeParam param);
    }
}

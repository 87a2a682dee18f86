/*
 * The presenter loads recipe detail by recipe ID and mobile, commits an order, and changes recipe
 * or order info, each call carrying an int type. Commit and order changes take a raw OkHttp
 * RequestBody, while recipe changes use a typed ChangeRecipeInfoRequestParams.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.ChangeRecipeInfoRequestParams;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

import okhttp3.RequestBody;

/**
 * 订单确认
 *
 */
public interface OrderConfirmationContract {

    interface View extends BaseView {
        void showLoadDialog(String message);

        void dismissLoadDialog();

        void showShortToast(String str);

        <T> void getDataSuccess(T t, int type);

    }

    interface Presenter extends BasePresenter {
        void getRecipeDetail(String recipeId, String mobile, int type);

        void commitOrder(RequestBody params, int type);

        void changeRecipeInfo(ChangeRecipeInfoRequestParams params, int type);

        void changeOrderInfo(RequestBody params, int type);
    }
}

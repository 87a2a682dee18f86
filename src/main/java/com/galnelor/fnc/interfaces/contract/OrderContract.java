/*
 * The presenter pages recipes, loads recipe detail, lists drug stores, commits orders, submits
 * order info, starts payment and reports payment completion. Its methods take no type argument,
 * though the view's getDataSuccess still receives an int type alongside each result.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.OrderCommitInfoParam;
import com.galnelor.fnc.entity.request.OrderCommitParam;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 订单列表
 *
 */
public interface OrderContract {

    interface View extends BaseView {

        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        void getRecipeList(BaseRequestListParam param);
        void getRecipeDetail(String recipeId,String userId);
        void getDrugStoreList(String queType,String hospitalId,String userId);

        void orderCommit(OrderCommitParam param);

        void orderCommitInfo(OrderCommitInfoParam param);

        void orderPay(String queType,String orderId,String userId);


        //订单支付成功回调
        void orderPayFinish(String userId, String orderId);
    }
}

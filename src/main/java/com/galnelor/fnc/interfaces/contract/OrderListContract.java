/*
 * Declares the order list screen's paged loading plus per-order actions: goods lookup, review
 * info, cancel and confirm receipt. Presenter methods return void, and the View gets results or
 * bare success signals through its callbacks.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.CancelOrderParam;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.entity.response.OrderListRespEntity;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;

import java.util.List;

/**
 * 订单列表.
 */
public interface OrderListContract {
    interface View extends BaseView {
        /**
         * The page number comes back with the list so the implementation can tell which page it
         * holds.
         */
        void getOrderListSuccess(OrderListRespEntity orderListRespEntity, int page);// 获取订单列表成功
        void refreshComplete();// 刷新结束
        void getOrderMedsInfoSuccess(List<OrderGoods> orderGoodsList);//获取订单内商品信息成功
        void getOrderReviewInfoSuccess(OrderReviewInfoRespEntity orderReviewInfoRespEntity);//获取订单内商品复诊信息成功
        /**
         * Takes no data; the cancel and confirm callbacks only signal success.
         */
        void getCancelOrderSuccess();//取消订单
        void getConfirmHarvestSuccess();//确认收货
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes a BaseRequestListParam plus a separate page number.
         */
        void getOrderList(BaseRequestListParam baseRequestListParam, int page);
        void orderMedsInfo(String userId, String orderId);//获取订单内商品信息
        void cancelOrder(CancelOrderParam cancelOrderParam);//取消订单
        void orderReviewInfo(String userId, String orderId);//查询订单内商品复诊信息
        void confirmHarvest(ConfirmHarvestParam confirmHarvestParam);//确认收货
    }
}

/*
 * Declares the order-detail screen's callbacks and requests: loading order info, goods and review
 * info, and changing, cancelling, committing, submitting or confirming receipt of an order.
 * Presenter methods return void and take either a userId and orderId pair or a dedicated parameter
 * object. Results come back through the View success callbacks.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.CancelOrderParam;
import com.galnelor.fnc.entity.request.ChangeOrderParam;
import com.galnelor.fnc.entity.request.CommitOrderParam;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.request.SubmitOrderParam;
import com.galnelor.fnc.entity.request.SubmitOrderRespEntity;
import com.galnelor.fnc.entity.response.OrderDetailRespEntity;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;

import java.util.List;

/**
 * 订单详情.
 */

public interface OrderDetailContract {

    interface View extends BaseView {
        /**
         * initOrder, initOrderDetail and initOrderAndPat are three separate setup hooks, and this
         * is the only one that takes an argument, an order status string.
         */
        void initOrder(String orderStatus);

        void initOrderDetail();

        void initOrderAndPat();

        void getOrderInfoSucess(OrderDetailRespEntity orderDetailRespEntity);//获取订单信息成功

        void getOrderMedsInfoSucess(List<OrderGoods> goodsList);//获取订单内商品信息成功

        /**
         * Takes no argument and is only a signal to reload.
         */
        void refreshOrder();//刷新订单列表

        void getOrderReviewInfoSucess(OrderReviewInfoRespEntity orderReviewInfoRespEntity);//获取订单内商品复诊信息

        void getSubmitOrderSucess(SubmitOrderRespEntity submitOrderRespEntity);//提交订单成功
    }

    interface Presenter extends BasePresenter {

        void orderDetail(String userId, String orderId);//获取订单信息

        void orderMedsInfo(String userId, String orderId);//获取订单内商品信息

        /**
         * Takes a single oid rather than the userId and orderId pair that the other lookups use.
         */
        void initPage(String oid);

        void orderCommit(CommitOrderParam commitOrderParam);//提交订单前信息确认

        void orderChange(ChangeOrderParam changeOrderParam);//提交修改订单

        void cancelOrder(CancelOrderParam cancelOrderParam);//取消订单

        void orderReviewInfo(String userId, String orderId);//查询订单内商品复诊信息

        void submitOrder(SubmitOrderParam submitOrderParam);//提交订单

        void confirmHarvest(ConfirmHarvestParam confirmHarvestParam);//确认收货
    }

}

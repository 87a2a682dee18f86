/*
 * Declares three payment requests (channel list, channel payment and payment finish), each paired
 * with a View callback that receives its response entity. All request arguments are Strings,
 * including amount.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.ChannelPayFinishRespEntity;
import com.galnelor.fnc.entity.response.ChannelPayRespEntity;
import com.galnelor.fnc.entity.response.GetPayChannelRespEntity;

/**
 * 支付.
 */
public interface PayContract {
    interface View extends BaseView {
        void getPayChannelSuccess(GetPayChannelRespEntity payChannelRespEntity);//获取支付渠道列表成功

        void getChannelPaySuccess(ChannelPayRespEntity payChannelPayEntity);//获取渠道支付信息成功

        void getChannelPayFinishSuccess(ChannelPayFinishRespEntity payChannelFinishRespEntity);//获取支付状态成功
    }

    interface Presenter extends BasePresenter {
        void getPayChannel(String userId, String oid, String payType);// 请求支付渠道

        void getChannelPay(String userId, String oid, String payType, String amount);// 请求生成订单

        /**
         * Takes orderId and channelId, where the other two requests take oid and payType.
         */
        void getChannelPayFinish(String userId, String orderId, String channelId);// 反馈订单状态
    }
}

/*
 * One request, visitBuyCreate, which takes RequestionBuyParams and returns void, and one callback,
 * visitBuyCreateSuccessful, which receives the RequestionBuyRespEntity.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.RequestionBuyParams;
import com.galnelor.fnc.entity.response.RequestionBuyRespEntity;

public interface RequestionBuyListContract {
    interface View extends BaseView {
        void visitBuyCreateSuccessful(RequestionBuyRespEntity requestionBuyRespEntity);//获取透传链接成功
    }
    interface Presenter extends BasePresenter {
       void visitBuyCreate(RequestionBuyParams requestionBuyParams);   //获取透传链接
    }
}

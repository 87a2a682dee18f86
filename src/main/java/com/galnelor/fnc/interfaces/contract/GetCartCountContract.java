/*
 * View and Presenter pair that fetches the shopping cart count for one user id and passes a
 * GetCartCountRespEntity to getCartCountSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.GetCartCountRespEntity;

/**
 * Package: com.galnelor.fnc.interfaces.contract
 * ClassName: GetCartCountContract
 * Description: 获取购物车数量
 */

public interface GetCartCountContract {

    interface View extends BaseView {
        void getCartCountSuccess(GetCartCountRespEntity entity);
    }

    interface Presenter extends BasePresenter {
        void getCartCount(String userId);
    }
}

/*
 * View and Presenter pair for adding to the shopping cart. addShopCart takes AddShopCartParams and
 * returns nothing, and addShopCartSuccess, the View's only callback, carries no data.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.AddShopCartParams;

/**
 * Package: com.galnelor.fnc.interfaces.contract
 * ClassName: AddShopCartContract
 * Description: 加入购物车
 */

public interface AddShopCartContract {

    interface View extends BaseView {
        void addShopCartSuccess();
    }

    interface Presenter extends BasePresenter {
        void addShopCart(AddShopCartParams params);
    }
}

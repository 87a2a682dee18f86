/*
 * The presenter loads cart lists for a user and hospital; the view receives results, or shows an
 * empty state, a not-logged-in state, or a toast.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 购物车
 *
 */
public interface ShopCartListsContract {

    interface View extends BaseView {
        void showEmpty();

        void showShortToast(String str);

        <T> void getDataSuccess(T t, int type);

        void notLogin();
    }

    interface Presenter extends BasePresenter {
        void getShopCartLists(String uid, String mhospitalId);
    }
}

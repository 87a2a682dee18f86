/*
 * View and presenter for cart quantity changes: the presenter sends an AdjustCartAmountParam with
 * an int type, and the view manages a loading dialog and toasts and receives the result
 * generically.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 调整购物车数量
 */
public interface AdjustCartAmountContract {

    interface View extends BaseView {
        void showLoadDialog(String message);

        void dismissLoadDialog();

        void showShortToast(String str);

        <T> void getDataSuccess(T t, int type);

    }

    interface Presenter extends BasePresenter {
        void requestServer(AdjustCartAmountParam param, int type);
    }
}

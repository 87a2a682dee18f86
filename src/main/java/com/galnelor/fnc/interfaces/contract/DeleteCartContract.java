/*
 * The presenter sends a DeleteCartParam with an int type; the view has a dedicated
 * deleteCartSucess callback plus the generic getDataSuccess, alongside loading dialog and toast
 * methods.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

public interface DeleteCartContract {
    interface View extends BaseView {
        void showLoadDialog(String message);

        void dismissLoadDialog();

        void showShortToast(String str);

        void deleteCartSucess();

        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        void requestServer(DeleteCartParam deleteCartParam, int type);
    }
}

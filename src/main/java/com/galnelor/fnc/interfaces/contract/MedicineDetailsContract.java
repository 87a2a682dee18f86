/*
 * The presenter loads a medicine by medicine ID, hospital ID and type; the view switches between
 * loading, empty, network-error and content pages and receives data through getDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

public interface MedicineDetailsContract {
    interface View extends BaseView {
        <T> void getDataSuccess(T t, int type);

        void showLoadingPage();//加载中

        void showErrorPage();//无数据

        void showNetWorkErrorPage();//没网

        void showSucessPage();//有数据

        void showShortToast(String str);
    }

    interface Presenter extends BasePresenter {
        void getData(String medicineId, String hospitalId, String type);
    }
}

/*
 * The presenter loads treatment info by user ID and treatment ID, and the result reaches the view
 * through getDataSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

public interface TreatInfoContract {

    interface View extends BaseView {
        <T> void getDataSuccess(T t, int type);
    }

    interface Presenter extends BasePresenter {
        void getTreatInfo(String userId, String treatId);

    }
}

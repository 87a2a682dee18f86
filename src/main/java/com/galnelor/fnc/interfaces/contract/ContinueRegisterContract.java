/*
 * View and Presenter pair that continues a registration from rid and uid and returns a
 * ContinueRegisterRespEntity through continueRegisterSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.ContinueRegisterRespEntity;

public interface ContinueRegisterContract {

    interface View extends BaseView {
        void continueRegisterSuccess(ContinueRegisterRespEntity entity);
    }

    interface Presenter extends BasePresenter {
        void continueRegister(String rid, String uid);
    }
}

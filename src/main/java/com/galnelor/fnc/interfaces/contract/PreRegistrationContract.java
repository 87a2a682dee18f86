/*
 * Declares creating a registration from a PreRegistrationParam and querying a registration's
 * status by id. The View receives a RegistrationInfo and a RegisterStatusRespEntity respectively.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.PreRegistrationParam;
import com.galnelor.fnc.entity.response.RegisterStatusRespEntity;
import com.galnelor.fnc.entity.response.RegistrationInfo;

/**
 * 预登记.
 */
public interface PreRegistrationContract {

    interface View extends BaseView {
        /**
         * The parameter named registerId holds a whole RegistrationInfo.
         */
        void getRegisterSuccess(RegistrationInfo registerId);
        void getRegisterStatusSuccess(RegisterStatusRespEntity registerStatusRespEntity);
    }

    interface Presenter extends BasePresenter {
        void getRegister(PreRegistrationParam preRegistrationParam);
        void getRegisterStatus(String registerId);
    }

}

/*
 * Login View and Presenter pair. login and verifyLogin take no arguments, so the mobile number,
 * password and verify code must be read from the View's getters. Further calls check a third-party
 * binding and bind an account. The View also exposes startBindPage.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.ThirdPartyBindAccountReqParams;
import com.galnelor.fnc.entity.response.Patient;

public interface LoginContract {

    interface View extends BaseView {
        String getMobile();

        String getPassword();

        String getVerifyCode();

        void loginSuccess(Patient patient);

        void startBindPage();
    }

    interface Presenter extends BasePresenter {
        void login();

        void getThirdPartyIsBind(String openId, String type, String thirdURL);

        void thirdPartyBindAccount(ThirdPartyBindAccountReqParams params);

        void verifyLogin();
    }
}

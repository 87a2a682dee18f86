/*
 * View and Presenter pair for account actions: changing, setting and resetting a password,
 * refreshing a token and logging out. The Presenter methods return void, so results can reach the
 * screen only through the View's callbacks. The View has a token error callback with an int code
 * but no logout callback.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.ModPasswordParam;
import com.galnelor.fnc.entity.response.ChangeTokenRespEntity;

public interface AccountContract {

    interface View extends BaseView {
        void modPasswordSuccess();

        void setPasswordSuccess();

        void forgetPasswordSuccess();

        void refreshTokenSucess(ChangeTokenRespEntity entity);

        void refreshTokenError(int errCode);
    }

    interface Presenter extends BasePresenter {
        void modPassword(ModPasswordParam param);

        void setPassword(ModPasswordParam param);

        void forgetPassword(ModPasswordParam param);

        void refreshToken(String surl);

        void logout(String public_service_url);
    }
}

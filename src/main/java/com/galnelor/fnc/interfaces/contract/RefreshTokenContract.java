/*
 * The presenter sends a token, and the view receives the server's result string in getTokenSucess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

public interface RefreshTokenContract {
    interface View extends BaseView {
        void getTokenSucess(String result);

    }

    interface Presenter extends BasePresenter {
        void requestServer(String token);
    }

}

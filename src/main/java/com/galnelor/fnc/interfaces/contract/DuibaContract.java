/*
 * The presenter sends a URL and a token, and the view receives the response content as a String
 * through getActionUrl.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

public interface DuibaContract {

    interface View extends BaseView {


        void getActionUrl(String content);

    }

    interface Presenter extends BasePresenter {
        void requestServer(String url, String token);
    }
}

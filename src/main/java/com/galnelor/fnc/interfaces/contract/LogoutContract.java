/*
 * The presenter sends a logout request for a user ID; the view adds no methods beyond BaseView.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 退出登录
 *
 */
public interface LogoutContract {
    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter {
        void requestServer(String userId);
    }
}

/*
 * One request that sends a RegisterParam and one callback, registerSuccess, that carries no data
 * back to the view.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.RegisterParam;

/**
 * 注册模块.
 */

public interface RegisterContract {
    interface View extends BaseView {
        void registerSuccess();// 注册成功
    }

    interface Presenter extends BasePresenter {
      void register(RegisterParam registerParam);// 发送注册请求
    }

}

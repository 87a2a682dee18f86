/*
 * Minimal View and Presenter pair, each with one parameterless method, in the shape the other
 * contracts here follow.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 接口封装——的模版
 *
 */
public interface BaseContract {
    interface View extends BaseView {
        void getDataSuccess();

    }

    interface Presenter extends BasePresenter {
        void getData();
    }
}

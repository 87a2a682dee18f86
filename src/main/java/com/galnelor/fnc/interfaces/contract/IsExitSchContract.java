/*
 * The presenter makes a parameterless request, and the view receives an IsExistSchResponseEntity
 * on success.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.response.IsExistSchResponseEntity;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 是否存在就诊
 */
public interface IsExitSchContract {
    interface View extends BaseView {
        void getIsExitSuccess(IsExistSchResponseEntity response);

        /**
         * Shows a plain-text message, separate from the success callback.
         */
        void toast(String str);
    }

    interface Presenter extends BasePresenter {
        void requestServer();
    }
}

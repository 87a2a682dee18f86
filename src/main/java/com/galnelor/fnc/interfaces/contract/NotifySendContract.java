/*
 * One request, sendNotify, and one callback, notifySuccess, which receives the outcome as a plain
 * String rather than an entity.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.NotifySendParam;

public interface NotifySendContract {
    interface View extends BaseView {
        void notifySuccess(String sucess);
    }

    interface Presenter extends BasePresenter {
            void sendNotify(NotifySendParam notify);
    }
}

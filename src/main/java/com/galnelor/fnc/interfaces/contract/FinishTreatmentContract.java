/*
 * The Presenter finishes a treatment from a ChatMsgReqParam, and the View adds no callbacks beyond
 * those of BaseView.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;

public interface FinishTreatmentContract {

    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter {
        void finishTreatment(ChatMsgReqParam param);
    }
}

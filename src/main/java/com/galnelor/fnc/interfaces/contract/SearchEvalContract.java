/*
 * The presenter requests with a begin time and an end time, both passed as strings, and the view
 * receives a SearchEvalRespEntity through getEvalSucess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.entity.response.SearchEvalRespEntity;
import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 病症关键字
 */
public interface SearchEvalContract {
    interface View extends BaseView {
        void getEvalSucess(SearchEvalRespEntity result);

    }

    interface Presenter extends BasePresenter {
        void requestServer(String begintime, String endTime);
    }

}

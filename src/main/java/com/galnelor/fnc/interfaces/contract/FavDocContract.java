/*
 * View and Presenter pair for marking a user as a favourite. favUser takes a FavDocReqParam, and
 * favUserSuccess receives a FavUserRespEntity.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.FavDocReqParam;
import com.galnelor.fnc.entity.response.FavUserRespEntity;

public interface FavDocContract {

    interface View extends BaseView {
        void favUserSuccess(FavUserRespEntity favUserRespEntity);
    }

    interface Presenter extends BasePresenter {
        void favUser(FavDocReqParam param);
    }
}

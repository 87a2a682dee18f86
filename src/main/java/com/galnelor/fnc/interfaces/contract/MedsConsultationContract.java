/*
 * The presenter fetches a paged medication FAQ list and a recommendation list; both results reach
 * the view through the single getDataSuccess, which also takes an int type.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.interfaces.BasePresenter;
import com.galnelor.fnc.interfaces.BaseView;

/**
 * 在线问诊
 *
 */
public interface MedsConsultationContract {

    interface View extends BaseView {

        <T> void getDataSuccess(T t, int type);

    }

    interface Presenter extends BasePresenter {
        //获取用药咨询列表
        void getMedFaqList(String type, String hospitalId, String userId, Integer pageNum, Integer pageSize);

        //获取推荐用药信息
        void getMedRecomList();
    }
}

/*
 * Declares the view callbacks and presenter requests for a paged medicine list and a medicine
 * detail page; requests return nothing and results come back through the View methods.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.MedSearchReqParam;
import com.galnelor.fnc.entity.response.MedDetailRespEntity;
import com.galnelor.fnc.entity.response.MedSearchRespEntity;

/**
 * 药品说明书.
 */
public interface MedicineContract {

    interface View extends BaseView {

        /**
         * The page number is returned with the list so the implementation can tell which page the
         * result belongs to.
         */
        void getMedSearchSucess(MedSearchRespEntity medSearchRespEntity, int currentPage); //获取药品列表成功

        void getMedDetailSucess(MedDetailRespEntity medDetailRespEntity);//获取药品详情成功

        void refreshComplete();// 刷新结束
    }

    interface Presenter extends BasePresenter {
        void getMedSearch(MedSearchReqParam medSearchReqParam, int page); //获取药品列表

        void getMedDetail(String keyword, String medId, String userId);//获取药品详情
    }

}

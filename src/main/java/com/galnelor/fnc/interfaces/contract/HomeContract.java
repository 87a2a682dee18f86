/*
 * View and Presenter pair for the home screen: home data by user id, recommendations, content by
 * ticket url and keyword info. Each Presenter call returns void and has its own View callback.
 * getRecommendInfo and getKeywordInfo both answer with a RecommendInfoRespEntity, so only the
 * callback separates their results.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.GetKeywordReqParam;
import com.galnelor.fnc.entity.response.HomeRespEntity;
import com.galnelor.fnc.entity.response.RecommendInfoRespEntity;
import com.galnelor.fnc.entity.response.TicketContent;

public interface HomeContract {

    interface View extends BaseView {
        void getHomeSucess(HomeRespEntity entity);

        void getRecommendInfoSuccess(RecommendInfoRespEntity entity);

        void refreshComplete();

        void getContentByTicketSuccess(TicketContent entity);

        void getKeywordInfoSuccess(RecommendInfoRespEntity entity);
    }

    interface Presenter extends BasePresenter {
        void home(String uid);

        void getRecommendInfo(String userId);

        void getContentByTicket(String url);

        void getKeywordInfo(GetKeywordReqParam keywordReqParam);
    }
}

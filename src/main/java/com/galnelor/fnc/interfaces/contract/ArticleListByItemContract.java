/*
 * View and Presenter pair for paging articles by item, keywords and category. getArticleSuccess
 * takes the same operate int as getArticle, so the view can tell which kind of load a result
 * answers.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;

public interface ArticleListByItemContract {

    interface View extends BaseView {
        void getArticleSuccess(DiscoveryHomeRespEntity entity, int operate);
        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getArticle(String itemId, String keywords, int categoryId, int pageSize, int operate);

    }
}

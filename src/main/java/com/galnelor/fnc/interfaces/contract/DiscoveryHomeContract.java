/*
 * View and Presenter pair for the discovery home list. getArticle pages by category and push id,
 * and the operate int it takes also appears in getArticleSuccess.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;

public interface DiscoveryHomeContract {

    interface View extends BaseView {
        void getArticleSuccess(DiscoveryHomeRespEntity entity, int operate);

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getArticle(String categoryId, String pushId, int pageSize, int operate);
    }
}

/*
 * View and Presenter pair that loads articles by push id and parent push id and answers with a
 * DiscoveryHomeRespEntity. refreshComplete carries no data.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;

public interface ArticleListByPushContract {

    interface View extends BaseView {
        void getArticleListByPushSuccess(DiscoveryHomeRespEntity entity);

        void refreshComplete();
    }

    interface Presenter extends BasePresenter {
        void getArticleListByPush(String pushId, String parentPushId);
    }
}

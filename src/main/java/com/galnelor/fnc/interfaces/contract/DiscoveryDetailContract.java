/*
 * View and Presenter pair for an article's detail page: loading the article by push id and article
 * id, praising it, marking it as a favourite and checking whether it can be shared. Praise and
 * favourite take the same ArticleReqParam, and each answers with its own response entity.
 * isCanShareArticle appears on both sides, and the View's version receives a message string.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.request.ArticleReqParam;
import com.galnelor.fnc.entity.request.ShareArticleReqParams;
import com.galnelor.fnc.entity.response.ArticleDetailRespEntity;
import com.galnelor.fnc.entity.response.FavArticleRespEntity;
import com.galnelor.fnc.entity.response.PraArticleRespEntity;

/**
 * 功能描述：文章详情契约接口
 */
public interface DiscoveryDetailContract {

    interface View extends BaseView {
        void getArticleDetailSuccess(ArticleDetailRespEntity entity);

        void praiseArticleSuccess(PraArticleRespEntity entity);

        void favoriteArticleSuccess(FavArticleRespEntity entity);

        void isCanShareArticle(String msg);
    }

    interface Presenter extends BasePresenter {
        void getArticleDetail(String pushId, String articleId);

        void praiseArticle(ArticleReqParam param);

        void favoriteArticle(ArticleReqParam param);

        /**
         * Unlike the other calls, this one takes a token explicitly.
         */
        void isCanShareArticle(ShareArticleReqParams params, String token);
    }
}

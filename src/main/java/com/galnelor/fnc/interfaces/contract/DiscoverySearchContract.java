/*
 * View and Presenter pair for searching articles and fetching a category's tags. searchArticle
 * takes a keyword, a category, a page size, operate and a from int. Results arrive with operate
 * through searchArticleSuccess, and tags arrive as a list.
 */
package com.galnelor.fnc.interfaces.contract;

import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.entity.response.ArticleTag;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;

import java.util.List;

public interface DiscoverySearchContract {

  interface View extends BaseView {
    void searchArticleSuccess(DiscoveryHomeRespEntity entity, int operate);

    void refreshComplete();

    void getArticleTagSuccess(List<ArticleTag> tagsList);
  }

  interface Presenter extends BasePresenter {
    void searchArticle(String keyword, String categoryId, int pageSize, int operate, int from);

    void getArticleTags(String categoryId);
  }
}

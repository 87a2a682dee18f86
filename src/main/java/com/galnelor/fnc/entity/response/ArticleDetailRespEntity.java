/*
 * Holds one article in full together with a list of further articles, both typed as Article.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class ArticleDetailRespEntity {
    private Article articleDetail;
    private List<Article> articleList;

    public Article getArticleDetail() {
        return articleDetail;
    }

    public List<Article> getArticleList() {
        return articleList;
    }
}

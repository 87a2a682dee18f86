/*
 * Wraps a single Article through one getter and setter; the article is null until set.
 */
package com.galnelor.fnc.entity.response;

public class DiscoveryDetailRespEntity {
    private Article articleDetail;

    public Article getArticleDetail() {
        return articleDetail;
    }

    public void setArticleDetail(Article articleDetail) {
        this.articleDetail = articleDetail;
    }
}

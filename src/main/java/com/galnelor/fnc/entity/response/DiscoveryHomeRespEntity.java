/*
 * Carries one page of Article objects with the paging values index, isExistMore and pageCount, all
 * set and read through plain accessors.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class DiscoveryHomeRespEntity implements Serializable{
    private String index;
    /**
     * isExistMore is text rather than a boolean, so a caller must compare its string value, and
     * null means it was never set.
     */
    private String isExistMore;
    private List<Article> articleList;
    /**
     * Primitive int, so an unset page count reads as 0.
     */
    private int pageCount;

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getIsExistMore() {
        return isExistMore;
    }

    public void setIsExistMore(String isExistMore) {
        this.isExistMore = isExistMore;
    }

    public List<Article> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<Article> articleList) {
        this.articleList = articleList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}

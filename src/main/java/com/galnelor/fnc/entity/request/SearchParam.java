package com.galnelor.fnc.entity.request;

/**
 * A doctor search (dddSearch): the text and the page, with the paging values as text.
 */
public class SearchParam {
    private String searchContent;
    private String pageIndex;
    private String pageSize;

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}

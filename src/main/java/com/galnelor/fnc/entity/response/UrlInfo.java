/*
 * A link to show: its URL, its title and a boolean showUrl flag.
 */
package com.galnelor.fnc.entity.response;

public class UrlInfo {
    private String url;
    private String urlTitle;
    private boolean showUrl;

    public String getUrl() {
        return url;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public boolean isShowUrl() {
        return showUrl;
    }
}

/*
 * Gathers four separate lists in one response: article tags, banners, the user's keyword strings
 * and a list of doctors, any of which may be null if the response leaves it out.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class HomeRespEntity {
    private List<ArticleTag> articleTags;
    private List<Banner> banners;
    private List<String> userKeywords;
    private List<Doctor> wannaDocs;

    public List<ArticleTag> getArticleTags() {
        return articleTags;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public List<String> getUserKeywords() {
        return userKeywords;
    }

    public List<Doctor> getWannaDocs() {
        return wannaDocs;
    }
}

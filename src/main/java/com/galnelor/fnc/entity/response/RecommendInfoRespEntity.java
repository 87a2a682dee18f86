/*
 * Recommendations returned together: a list of Article items and a list of Doctor items, read
 * through getters only.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class RecommendInfoRespEntity {
    private List<Article> articleList;
    private List<Doctor> doctorInfoList;

    public List<Article> getArticleList() {
        return articleList;
    }

    public List<Doctor> getDoctorInfoList() {
        return doctorInfoList;
    }
}

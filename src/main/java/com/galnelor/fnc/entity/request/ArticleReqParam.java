/*
 * Pairs a patientFlow with an articleFlow for an article request.
 */
package com.galnelor.fnc.entity.request;

public class ArticleReqParam {
    private String patientFlow;
    private String articleFlow;

    /**
     * Sole constructor, so both strings must be supplied at creation; either may still be null and
     * is stored as given.
     */
    public ArticleReqParam(String patientFlow, String articleFlow) {
        this.patientFlow = patientFlow;
        this.articleFlow = articleFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getArticleFlow() {
        return articleFlow;
    }

    public void setArticleFlow(String articleFlow) {
        this.articleFlow = articleFlow;
    }
}

/*
 * Describes one article share: patient, article, a share key and a share path id. It can be filled
 * through setters, or in one call with the four-argument constructor, whose parameter order
 * matches the field order.
 */
package com.galnelor.fnc.entity.request;

public class ShareArticleReqParams {

    private String patientFlow;
    private String articleFlow;
    private String shareKey;
    private String sharePathId;

    public ShareArticleReqParams() {
    }

    /**
     * Assigns the arguments directly with no null or empty checks, so a missing shareKey is kept
     * as null.
     */
    public ShareArticleReqParams(String patientFlow, String articleFlow, String shareKey, String sharePathId) {
        this.patientFlow = patientFlow;
        this.articleFlow = articleFlow;
        this.shareKey = shareKey;
        this.sharePathId = sharePathId;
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

    public String getShareKey() {
        return shareKey;
    }

    public void setShareKey(String shareKey) {
        this.shareKey = shareKey;
    }

    public String getSharePathId() {
        return sharePathId;
    }

    public void setSharePathId(String sharePathId) {
        this.sharePathId = sharePathId;
    }
}

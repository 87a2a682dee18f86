/*
 * Praise state of an article: isPraised as an int flag and praiseNum as text.
 */
package com.galnelor.fnc.entity.response;

public class PraArticleRespEntity {
    private int isPraised;
    private String praiseNum;

    public int getIsPraised() {
        return isPraised;
    }

    public String getPraiseNum() {
        return praiseNum;
    }
}

/*
 * Holds one credits entry as four String fields with plain accessors; none are parsed, validated
 * or defaulted, so each stays null until set.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class Credits implements Serializable {

    private String creditsTitle;
    private String creditsTime;
    /**
     * Points are kept as text, so totalling entries needs each value parsed first; the accessors
     * keep the creditsPiont spelling, which is the property name mappers see.
     */
    private String creditsPiont;
    private String creditsBizTypeId;


    public String getCreditsBizTypeId() {
        return creditsBizTypeId;
    }

    public void setCreditsBizTypeId(String creditsBizTypeId) {
        this.creditsBizTypeId = creditsBizTypeId;
    }

    public String getCreditsTitle() {
        return creditsTitle;
    }

    public void setCreditsTitle(String creditsTitle) {
        this.creditsTitle = creditsTitle;
    }

    public String getCreditsTime() {
        return creditsTime;
    }

    public void setCreditsTime(String creditsTime) {
        this.creditsTime = creditsTime;
    }

    public String getCreditsPiont() {
        return creditsPiont;
    }

    public void setCreditsPiont(String creditsPiont) {
        this.creditsPiont = creditsPiont;
    }

}

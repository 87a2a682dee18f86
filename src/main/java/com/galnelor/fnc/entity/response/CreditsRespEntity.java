/*
 * Carries a page of Credits entries with a patient credit value and a page count, all through
 * plain accessors.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class CreditsRespEntity implements Serializable {
    // 患者积分
    private String patientCredit;
    /**
     * The fixed serialVersionUID keeps the stream identifier the same when fields are added or
     * removed.
     */
    private static final long serialVersionUID = -7271386400432050199L;


    /**
     * The accessors use the plural patientCredits while the field is patientCredit, so
     * accessor-based mapping sees a patientCredits property.
     */
    public String getPatientCredits() {
        return patientCredit;
    }

    public void setPatientCredits(String patientCredit) {
        this.patientCredit = patientCredit;
    }

    private List<Credits> creditsList;
    /**
     * Primitive int, so an unset page count reads as 0 rather than null.
     */
    private int pageCount;

    public List<Credits> getCreditsList() {
        return creditsList;
    }

    public void setCreditsList(List<Credits> creditsList) {
        this.creditsList = creditsList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}

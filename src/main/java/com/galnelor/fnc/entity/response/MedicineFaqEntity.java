/*
 * Paged reply carrying two separate lists, MedicineFaq entries and RecipeMedicine entries, plus an
 * Integer pageCount; all three are null until set and nothing links the lists.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class MedicineFaqEntity extends BaseResponseEntity {

    /**
     * Boxed, so null when absent rather than 0.
     */
    private Integer pageCount;
    private List<MedicineFaq> medFaqList;
    private List<RecipeMedicine> medRecomList;

    public Integer getPageCount() {
        return pageCount;
    }

    public void setPageCount(Integer pageCount) {
        this.pageCount = pageCount;
    }

    public List<MedicineFaq> getMedFaqList() {
        return medFaqList;
    }

    public void setMedFaqList(List<MedicineFaq> medFaqList) {
        this.medFaqList = medFaqList;
    }

    public List<RecipeMedicine> getMedRecomList() {
        return medRecomList;
    }

    public void setMedRecomList(List<RecipeMedicine> medRecomList) {
        this.medRecomList = medRecomList;
    }


}

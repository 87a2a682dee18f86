/*
 * Holds a page of Doctor objects, a separate recommended-doctor list and two int counters, all
 * read through plain accessors.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class DocListRespEntity implements Serializable {
    private List<Doctor> doctorList;
    /**
     * This list is separate from doctorList; setting one leaves the other untouched, and either
     * may be null.
     */
    private List<Doctor> recomDoctorList;
    /**
     * Both counters are primitive ints, so any count left unset reads as 0.
     */
    private int pageCount;
    private int dataCount;

    public List<Doctor> getRecomDoctorList() {
        return recomDoctorList;
    }

    public void setRecomDoctorList(List<Doctor> recomDoctorList) {
        this.recomDoctorList = recomDoctorList;
    }

    public List<Doctor> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<Doctor> doctorList) {
        this.doctorList = doctorList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /** The number of followed doctors on all pages; 0 when unset. */
    public int getDataCount() {
        return dataCount;
    }

}

/*
 * Adds a list of Doctor entries to the base response. The list reference is stored and returned as
 * is and is null until set.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class RecomDoctorListEntity extends BaseResponseEntity {

    private List<Doctor> recomDoctorList ;

    public List<Doctor> getRecomDoctorList() {
        return recomDoctorList;
    }

    public void setRecomDoctorList(List<Doctor> recomDoctorList) {
        this.recomDoctorList = recomDoctorList;
    }
}

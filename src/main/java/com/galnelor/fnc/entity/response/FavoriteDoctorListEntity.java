package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * One page of followed doctors (favoriteDoctorList) with the total count.
 */
public class FavoriteDoctorListEntity extends BaseResponseEntity {

    private Integer dataCount;
    private Integer pageCount;
    private List<Doctor> doctorList;

    public Integer getDataCount() {
        return dataCount;
    }

    public Integer getPageCount() {
        return pageCount;
    }

    public List<Doctor> getDoctorList() {
        return doctorList;
    }
}

/*
 * List envelope for a doctor search; getDoctorList returns the parsed list, which is null when
 * absent.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * Doctors matching a search (dddSearch).
 */
public class SearchResultEntity extends BaseResponseEntity {

    private List<Doctor> doctorList;

    public List<Doctor> getDoctorList() {
        return doctorList;
    }
}

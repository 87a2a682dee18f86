/*
 * Response envelope, extending BaseResponseEntity, that carries a patient's PatientInfo, a list of
 * Mr items and a page count, read through getters only.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class PatientInfoEntity extends BaseResponseEntity {
    private List<Mr> mrList;
    private int pageCount;
    private PatientInfo patientInfo;

    public List<Mr> getMrList() {
        return mrList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public PatientInfo getPatientInfo() {
        return patientInfo;
    }
}

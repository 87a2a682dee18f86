/*
 * Carries one list of PatientLink entries, held by reference and null until set.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class PatientLinkListRespEntity {
    private List<PatientLink> patientLinkList;


    public List<PatientLink> getPatientLinkList() {
        return patientLinkList;
    }

    public void setPatientLinkList(List<PatientLink> patientLinkList) {
        this.patientLinkList = patientLinkList;
    }

}

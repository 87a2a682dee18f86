/*
 * Wraps a list of linked patients in a response object; the list is kept and returned by reference
 * and is null until set.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class PatientLinkEntity extends BaseResponseEntity {

    /**
     * patientLinkFlow : 患者链接流水
     * patientLinkName : 患者链接姓名
     */

    private List<PatientLink> patientLinkList;

    public List<PatientLink> getPatientLinkList() {
        return patientLinkList;
    }

    public void setPatientLinkList(List<PatientLink> patientLinkList) {
        this.patientLinkList = patientLinkList;
    }
}

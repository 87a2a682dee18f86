/*
 * Carries the details of a person linked to a patient account: identity number, name, birthday,
 * sex, phone, link type and guardian details. Every field is a String, including birthday and the
 * id fields, so the class checks no format and leaves that to whoever fills it in.
 */
package com.galnelor.fnc.entity.request;

public class SavePatientLinkReqParam {
    private String birthday;
    private String guardianIdNo;
    private String guardianName;
    private String idNo;
    private String linkTypeId;
    private String name;
    /**
     * patientFlow and patientLinkFlow are two separate identifiers, set independently; neither is
     * derived from the other.
     */
    private String patientFlow;
    private String patientLinkFlow;
    private String phone;
    private String sexId;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setGuardianIdNo(String guardianIdNo) {
        this.guardianIdNo = guardianIdNo;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setLinkTypeId(String linkTypeId) {
        this.linkTypeId = linkTypeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSexId(String sexId) {
        this.sexId = sexId;
    }
}

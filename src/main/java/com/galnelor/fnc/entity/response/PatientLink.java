/*
 * A linked patient as the server returns it: identity, guardian, phone, sex, picture and link-type
 * fields, plus text flags for what may be done with the link. It extends BaseResponseEntity and is
 * Serializable, so a whole instance can be written with Java serialization.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class PatientLink extends BaseResponseEntity implements Serializable {
    private String age;
    private String birthday;
    /**
     * canDelete, canEdit and showHealthCard are flags kept as strings, not booleans, so callers
     * compare their text themselves.
     */
    private String canDelete;
    private String canEdit;
    private String guardianIdNo;
    private String guardianName;
    private String healthCardImg;
    private String idNo;
    private String linkTypeId;
    private String linkTypeName;
    private String name;
    private String patientHeadImg;
    private String patientLinkFlow;
    private String phone;
    private String sexId;
    private String sexName;
    private String showHealthCard;
    /**
     * The only non-string field, false by default; it is not transient, so Java serialization
     * writes it along with the other fields.
     */
    private boolean checked;

    public String getAge() {
        return age;
    }

    /**
     * Only age, name, patientLinkFlow, sexName and checked have setters; the other private fields
     * can be set only through reflection or deserialization.
     */
    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCanDelete() {
        return canDelete;
    }

    public String getCanEdit() {
        return canEdit;
    }

    public String getGuardianIdNo() {
        return guardianIdNo;
    }

    public String getGuardianName() {
        return guardianName;
    }

    public String getHealthCardImg() {
        return healthCardImg;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getLinkTypeId() {
        return linkTypeId;
    }

    public String getLinkTypeName() {
        return linkTypeName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPatientHeadImg() {
        return patientHeadImg;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getPhone() {
        return phone;
    }

    public String getSexId() {
        return sexId;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    public String getShowHealthCard() {
        return showHealthCard;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

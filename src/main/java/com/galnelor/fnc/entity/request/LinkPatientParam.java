/*
 * Mutable bean of seven strings used to link another person to a patient. It holds the patient and
 * link flows, the person's name, birthday, sex and ID number, and the link type. Every field
 * starts null, and nothing here checks formats.
 */
package com.galnelor.fnc.entity.request;

/**
 *关联患者相关参数
 */
public class LinkPatientParam {
    /**
     * patientFlow : 患者流水号
     * patientLinkFlow : 联动患者列表
     * name : 被关联人姓名
     * birthday : 被关联人出生日期
     * sexId : 被关联人性别标识
     * idNo : 被关联人身份证号码
     * linkTypeId : 关联标识
     */

    private String patientFlow;
    private String patientLinkFlow;
    private String name;
    /**
     * Held as a string; this class enforces no date format.
     */
    private String birthday;
    private String sexId;
    /**
     * A string keeps leading zeros and a trailing letter that a numeric type would lose.
     */
    private String idNo;
    private String linkTypeId;

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getSexId() {
        return sexId;
    }

    public void setSexId(String sexId) {
        this.sexId = sexId;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getLinkTypeId() {
        return linkTypeId;
    }

    public void setLinkTypeId(String linkTypeId) {
        this.linkTypeId = linkTypeId;
    }
}

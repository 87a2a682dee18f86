/*
 * Describes one medical record: treatment date, hospital, department, doctor, diagnosis, chief
 * complaint, audit status, patient and visiting-person details, and lists of photo names and URLs.
 * Two string constants name the audited and unaudited status values. A boolean selection flag and
 * a page count sit alongside the record data. toString prints only a readable subset of the text
 * fields.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

/*
 * 病历
 */
public class Mr implements Serializable{
    /**
     * Neither constant is read inside this class; auditStatusId accepts any string and is never
     * checked against these values.
     */
    public static final String STATUS_AUDITED = "Audited";//已核对
    public static final String STATUS_UNAUDIT = "UnAudit";//未核对
    /*病历流水号*/
    private  String mrFlow;
    /*就诊人流水号*/
    private  String patientFlow;
    /*就诊人姓名*/
    private String patientName;
    /**
     * The treatment fields are plain strings; trDate is not parsed, so its format is whatever was
     * assigned.
     */
    private String trDate;
    private String trHosFlow;
    private String trHosName;
    private String trDeptName;
    private String trDoctorName;
    private String trDoctorFlow;
    private String diagnosis;

    /**
     * The status id and its display name are set separately, so nothing here keeps them consistent
     * with each other.
     */
    private String auditStatusId;
    private String auditStatusName;

    //主诉
    private String cc;

    /**
     * The visiting-person fields are kept separately from patientFlow and patientName; neither set
     * is derived from the other.
     */
    private String patientLinkFlow;
    private String patientLinkName;

    /**
     * The accessors follow the boolean naming style, isChecked and setChecked, for the field
     * isChecked declared further down.
     */
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * As a primitive it defaults to false and can never be null, unlike the String fields.
     */
    private boolean isChecked;
    /**
     * pageCount is stored per record and reads 0 when not set.
     */
    private  int pageCount;
    /*图片名 列表*/
    private List<String> photoNameList;
    /*图片Url列表*/
    private List<String> photoUrlList;

    public String getMrFlow() {
        return mrFlow;
    }

    public void setMrFlow(String mrFlow) {
        this.mrFlow = mrFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getTrDate() {
        return trDate;
    }

    public void setTrDate(String trDate) {
        this.trDate = trDate;
    }

    public String getTrHosFlow() {
        return trHosFlow;
    }

    public void setTrHosFlow(String trHosFlow) {
        this.trHosFlow = trHosFlow;
    }

    public String getTrHosName() {
        return trHosName;
    }

    public void setTrHosName(String trHosName) {
        this.trHosName = trHosName;
    }

    public String getTrDeptName() {
        return trDeptName;
    }

    public void setTrDeptName(String trDeptName) {
        this.trDeptName = trDeptName;
    }

    public String getTrDoctorName() {
        return trDoctorName;
    }

    public void setTrDoctorName(String trDoctorName) {
        this.trDoctorName = trDoctorName;
    }

    public String getTrDoctorFlow() {
        return trDoctorFlow;
    }

    public void setTrDoctorFlow(String trDoctorFlow) {
        this.trDoctorFlow = trDoctorFlow;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    /**
     * The URL and name lists are set independently, so no code here keeps their sizes or order
     * matched.
     */
    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public List<String> getPhotoNameList() {
        return photoNameList;
    }

    public void setPhotoNameList(List<String> photoNameList) {
        this.photoNameList = photoNameList;
    }
    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getAuditStatusId() {
        return auditStatusId;
    }

    public void setAuditStatusId(String auditStatusId) {
        this.auditStatusId = auditStatusId;
    }

    public String getAuditStatusName() {
        return auditStatusName;
    }

    public void setAuditStatusName(String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getPatientLinkName() {
        return patientLinkName;
    }

    public void setPatientLinkName(String patientLinkName) {
        this.patientLinkName = patientLinkName;
    }

    /**
     * Only eight text fields are printed; flows, audit status, photo lists, pageCount and
     * isChecked are left out, and a null field prints inside quotes, e.g. patientName='null'.
     */
    @Override
    public String toString() {
        return "Mr{" +
                "patientName='" + patientName + '\'' +
                ", trDate='" + trDate + '\'' +
                ", trHosName='" + trHosName + '\'' +
                ", trDeptName='" + trDeptName + '\'' +
                ", trDoctorName='" + trDoctorName + '\'' +
                ", diagnosis='" + diagnosis + '\'' +
                ", cc='" + cc + '\'' +
                ", patientLinkName='" + patientLinkName + '\'' +
                '}';
    }
}

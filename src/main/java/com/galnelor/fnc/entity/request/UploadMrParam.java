/*
 * Carries an upload for a patient: diagnosis and cc text, a list of image names, the tr-prefixed
 * date, department, doctor and hospital values, an mrFlow and a patientLinkFlow. Each value has a
 * plain getter and setter; nothing is validated, and imgNames is held by reference.
 */
package com.galnelor.fnc.entity.request;

import java.util.List;

public class UploadMrParam {


    private String patientFlow;
    private String diagnosis;
    private String cc;
    /**
     * Only names are held, not image data. The list the caller sets is kept as the same object, so
     * null, empty lists and duplicate names pass through unchanged.
     */
    private List<String> imgNames;

    private String trDate;
    private String trDeptName;
    /**
     * Doctor and hospital each appear as a flow plus a name, and the class keeps no link between
     * the two.
     */
    private String trDoctorFlow;
    private String trDoctorName;
    private String trHosFlow;
    private String trHosName;
    /**
     * Independent of patientFlow and patientLinkFlow, and any of the three may be left null.
     */
    private String mrFlow;
    private String patientLinkFlow;

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getMrFlow() {
        return mrFlow;
    }

    public void setMrFlow(String mrFlow) {
        this.mrFlow = mrFlow;
    }

    public String getTrHosName() {
        return trHosName;
    }

    public void setTrHosName(String trHosName) {
        this.trHosName = trHosName;
    }

    public String getTrHosFlow() {
        return trHosFlow;
    }

    public void setTrHosFlow(String trHosFlow) {
        this.trHosFlow = trHosFlow;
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

    public String getTrDeptName() {
        return trDeptName;
    }

    public void setTrDeptName(String trDeptName) {
        this.trDeptName = trDeptName;
    }

    public String getTrDate() {
        return trDate;
    }

    public void setTrDate(String trDate) {
        this.trDate = trDate;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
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

    public List<String> getImgNames() {
        return imgNames;
    }

    public void setImgNames(List<String> imgNames) {
        this.imgNames = imgNames;
    }
}

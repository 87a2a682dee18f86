/*
 * Mutable bean sent to submit a consultation. It holds department, question type, doctor and
 * patient flows, a problem description, and a list of image paths. All fields start null and no
 * checks are made here.
 */
package com.galnelor.fnc.entity.request;

import java.util.List;

/**
 * 提交咨询参数
 */
public class ConsultationParam {

    /**
     * deptFlow : 科室标识
     * questionFlow : 问题类别ID
     * doctorFlow :医生流水号(string)
     * patientFlow :患者流水号(string)
     * detailContent :问题描述
     * imgNames :图片路径集合(array)
     */

    private String deptFlow;
    private String questionFlow;
    private String doctorFlow;
    private String patientFlow;
    private String detailContent;
    /**
     * Stores the list passed to the setter itself, so later changes by the caller also change the
     * request.
     */
    private List<String> imgNames;

    public String getDeptFlow() {
        return deptFlow;
    }

    public void setDeptFlow(String deptFlow) {
        this.deptFlow = deptFlow;
    }

    public String getQuestionFlow() {
        return questionFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getDetailContent() {
        return detailContent;
    }

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    /**
     * Returns the stored list reference, which may be null if the setter was never called.
     */
    public List<String> getImgNames() {
        return imgNames;
    }

    public void setImgNames(List<String> imgNames) {
        this.imgNames = imgNames;
    }
}

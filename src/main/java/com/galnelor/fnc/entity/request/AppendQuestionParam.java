package com.galnelor.fnc.entity.request;

import java.util.List;

public class AppendQuestionParam {
    private String detailContent;
    private List<String> imgNames;
    private String patientFlow;
    private String questionFlow;

    public void setDetailContent(String detailContent) {
        this.detailContent = detailContent;
    }

    public void setImgNames(List<String> imgNames) {
        this.imgNames = imgNames;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setQuestionFlow(String questionFlow) {
        this.questionFlow = questionFlow;
    }
}

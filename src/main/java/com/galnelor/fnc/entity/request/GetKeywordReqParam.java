package com.galnelor.fnc.entity.request;

public class GetKeywordReqParam {
    private String patientFlow;
    private String keyword;

    public GetKeywordReqParam(String keyword) {
        this.keyword = keyword;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }
}

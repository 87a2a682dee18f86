package com.galnelor.fnc.entity.request;

public class MedicalCheckListReqParam {
    private String endDate;
    private int pageIndex;
    private int pageSize;
    private String patLinkName;
    private String patientFlow;
    private String startDate;

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPatLinkName(String patLinkName) {
        this.patLinkName = patLinkName;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}

package com.galnelor.fnc.entity.request;

public class BaseRequestListParam {
    private String doctorName;
    private String endDate;
    private Integer pageIndex;
    private int pageSize;
    private String patientFlow;
    private String startDate;

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageIndex(Integer pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}

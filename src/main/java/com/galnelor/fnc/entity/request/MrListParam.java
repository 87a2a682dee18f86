package com.galnelor.fnc.entity.request;

public class MrListParam {
    private String name;
    private String opCode;
    private int pageIndex;
    private int pageSize;
    private String patientFlow;
    private String patientLinkFlow;

    public void setName(String name) {
        this.name = name;
    }

    public void setOpCode(String opCode) {
        this.opCode = opCode;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }
}

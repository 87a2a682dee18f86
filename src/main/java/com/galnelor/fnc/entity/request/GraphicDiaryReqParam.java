/*
 * Requests diary pages by patientLinkFlow and pageIndex, optionally together with a patientFlow.
 * Two constructors cover the two cases, and toString prints all three fields.
 */
package com.galnelor.fnc.entity.request;

public class GraphicDiaryReqParam {
    private String patientLinkFlow;
    private String patientFlow;
    private int pageIndex;

    /**
     * Leaves patientFlow null, which toString prints as 'null'.
     */
    public GraphicDiaryReqParam(String patientLinkFlow, int pageIndex) {
        this.patientLinkFlow = patientLinkFlow;
        this.pageIndex = pageIndex;
    }

    public GraphicDiaryReqParam(String patientFlow, String patientLinkFlow, int pageIndex) {
        this.patientFlow = patientFlow;
        this.patientLinkFlow = patientLinkFlow;
        this.pageIndex = pageIndex;
    }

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

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    /**
     * Prints patientFlow first, whatever the field order. For example, new
     * GraphicDiaryReqParam("L1", 2) gives GraphicDiaryReqParam{patientFlow='null',
     * patientLinkFlow='L1', pageIndex=2}.
     */
    @Override
    public String toString() {
        return "GraphicDiaryReqParam{" +
                "patientFlow='" + patientFlow + '\'' +
                ", patientLinkFlow='" + patientLinkFlow + '\'' +
                ", pageIndex=" + pageIndex +
                '}';
    }
}

/*
 * Request holder for saving whether the daily note window pops up, for one patientFlow and
 * patientLinkFlow pair.
 */
package com.galnelor.fnc.entity.request;

public class SaveIsShowDailyParam {

    private String patientFlow;
    private String patientLinkFlow;
    /**
     *   1:备注联动窗口弹出;2:备注不弹出
     */
    private String dailyMrFlag;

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

    public String getDailyMrFlag() {
        return dailyMrFlag;
    }

    /**
     * Any String is stored. Only "1" and "2" are given a meaning on the field, and null leaves the
     * flag unset.
     */
    public void setDailyMrFlag(String dailyMrFlag) {
        this.dailyMrFlag = dailyMrFlag;
    }
}

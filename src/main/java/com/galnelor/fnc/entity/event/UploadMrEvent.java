/*
 * Event payload holding three strings for an uploaded record: an offline record flow identifier, a
 * diagnosis and a hospital name. The constructor sets all three, and setters replace them one at a
 * time; nothing is checked, so nulls pass through unchanged.
 */
package com.galnelor.fnc.entity.event;

public class UploadMrEvent {

    private String offlineMrFlow;
    private String diagnosis;
    private String hosName;

    public UploadMrEvent (String offlineMrFlow, String diagnosis, String hosName){
         this.offlineMrFlow=offlineMrFlow;
        this.diagnosis=diagnosis;
        this.hosName=hosName;
    }
    public String getOfflineMrFlow() {
        return offlineMrFlow;
    }

    public void setOfflineMrFlow(String offlineMrFlow) {
        this.offlineMrFlow = offlineMrFlow;
    }


    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }


    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }
}

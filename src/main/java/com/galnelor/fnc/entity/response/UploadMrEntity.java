/*
 * Reply to an upload that returns the stored offline record's flow identifier as text, null until
 * set.
 */
package com.galnelor.fnc.entity.response;

public class UploadMrEntity extends BaseResponseEntity {
    private String offlineMrFlow;

    public String getOfflineMrFlow() {
        return offlineMrFlow;
    }

    public void setOfflineMrFlow(String offlineMrFlow) {
        this.offlineMrFlow = offlineMrFlow;
    }
}

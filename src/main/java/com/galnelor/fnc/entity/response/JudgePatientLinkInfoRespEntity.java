/*
 * Wraps a single String flag from a completeness check; it stays null until setIsFull assigns it.
 */
package com.galnelor.fnc.entity.response;

public class JudgePatientLinkInfoRespEntity {
    private String isFull;//	判断就诊人信息是否完善

    public JudgePatientLinkInfoRespEntity() {
    }

    public String getIsFull() {
        return isFull;
    }

    public void setIsFull(String isFull) {
        this.isFull = isFull;
    }
}

/*
 * Holds how long a verification stays effective as an int, which reads 0 if never set.
 */
package com.galnelor.fnc.entity.response;

public class VerifyInfo {
    private int effectiveTime;

    public int getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }
}

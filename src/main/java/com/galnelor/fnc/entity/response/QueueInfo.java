/*
 * Holds queue figures: two ints, which default to 0 when unset, and a wait time kept as text.
 */
package com.galnelor.fnc.entity.response;

public class QueueInfo {
    private int schNum;
    private int schTime;
    /**
     * Not derived from schNum or schTime here; it is stored as given.
     */
    private String waitTime;

    public int getSchNum() {
        return schNum;
    }

    public void setSchNum(int schNum) {
        this.schNum = schNum;
    }

    public int getSchTime() {
        return schTime;
    }

    public void setSchTime(int schTime) {
        this.schTime = schTime;
    }

    public String getWaitTime() {
        return waitTime;
    }

    public void setWaitTime(String waitTime) {
        this.waitTime = waitTime;
    }
}

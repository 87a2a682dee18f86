/*
 * Describes one schedule slot by flow identifier, number and time.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

/**
 * Implements Serializable so instances can go through Java object serialization; its fields are
 * two Strings and an int.
 */
public class SchInfo implements Serializable {
    private String schFlow;
    private String schNum;
    /**
     * This is a primitive int, so a slot whose time was never set reads 0 rather than null.
     */
    private int schTime;

    public String getSchFlow() {
        return schFlow;
    }

    public void setSchFlow(String schFlow) {
        this.schFlow = schFlow;
    }

    public String getSchNum() {
        return schNum;
    }

    public void setSchNum(String schNum) {
        this.schNum = schNum;
    }

    public int getSchTime() {
        return schTime;
    }

    public void setSchTime(int schTime) {
        this.schTime = schTime;
    }
}

package com.galnelor.fnc.entity.event;

/**
 * A scanned code and the request code of the screen that asked for it (event code 65300).
 */
public class ScanEvent {

    private final String result;
    private final int requestCode;

    public ScanEvent(String result, int requestCode) {
        this.result = result;
        this.requestCode = requestCode;
    }

    public String getResult() {
        return result;
    }

    public int getRequestCode() {
        return requestCode;
    }
}

package com.galnelor.fnc.entity.event;

/**
 * Login state change of the older screens, sent with event code 65286: 1 logged in, 2 logged out.
 */
public class LoginStatus {

    private final int type;

    public LoginStatus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}

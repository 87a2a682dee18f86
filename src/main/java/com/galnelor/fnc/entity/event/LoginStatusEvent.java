package com.galnelor.fnc.entity.event;

/**
 * Login state change, sent with event code 65281: 1 logged in, 2 logged out, 3 phone bound.
 */
public class LoginStatusEvent {

    private final int status;

    public LoginStatusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}

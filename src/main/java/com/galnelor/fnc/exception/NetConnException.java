/*
 * Unchecked exception, so it needs no throws clause; the no-argument constructor leaves the
 * message null.
 */
package com.galnelor.fnc.exception;

public class NetConnException extends RuntimeException {
    public NetConnException() {
    }

    public NetConnException(String message) {
        super(message);
    }
}

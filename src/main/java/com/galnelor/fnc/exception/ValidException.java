/*
 * Unchecked exception, so it needs no throws clause; the no-argument constructor leaves the
 * message null.
 */
package com.galnelor.fnc.exception;

public class ValidException extends RuntimeException {
    public ValidException() {
    }

    public ValidException(String message) {
        super(message);
    }
}

/*
 * A flow identifier paired with a type string, both read-only text.
 */
package com.galnelor.fnc.entity.response;

public class TicketContent {
    private String flow;
    private String type;

    public String getFlow() {
        return flow;
    }

    public String getType() {
        return type;
    }
}

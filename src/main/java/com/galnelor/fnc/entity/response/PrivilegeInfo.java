/*
 * Serializable discount entry with a description, an amount kept as text and a type string;
 * getters only.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class PrivilegeInfo implements Serializable {
    private String content;
    private String money;
    /** "Free" or "Reduce" in the older order screens. */
    private String type;

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }
}

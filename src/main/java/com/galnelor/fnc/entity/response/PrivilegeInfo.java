package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class PrivilegeInfo implements Serializable {
    private String content;
    private String money;

    public String getContent() {
        return content;
    }

    public String getMoney() {
        return money;
    }
}

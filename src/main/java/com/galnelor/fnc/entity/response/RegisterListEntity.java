/*
 * One page of Register items with pageCount, an int that is 0 when the server omits it.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class RegisterListEntity {
    private int pageCount;
    private List<Register> registerList;

    public int getPageCount() {
        return pageCount;
    }

    public List<Register> getRegisterList() {
        return registerList;
    }
}

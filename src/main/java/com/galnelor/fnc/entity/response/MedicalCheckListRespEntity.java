/*
 * One page of MedicalCheck entries with pageCount, an int that defaults to 0.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class MedicalCheckListRespEntity {
    private List<MedicalCheck> checkList;
    private int pageCount;

    public List<MedicalCheck> getCheckList() {
        return checkList;
    }

    public int getPageCount() {
        return pageCount;
    }
}

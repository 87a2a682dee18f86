package com.galnelor.fnc.entity.response;

import java.util.List;

public class PatientInfoEntity {
    private List<Mr> mrList;
    private int pageCount;

    public List<Mr> getMrList() {
        return mrList;
    }

    public int getPageCount() {
        return pageCount;
    }
}

package com.galnelor.fnc.entity.response;

import java.util.List;

public class DeptListEntity {
    private List<Department> deptList;

    public List<Department> getDeptList() {
        return deptList;
    }
}

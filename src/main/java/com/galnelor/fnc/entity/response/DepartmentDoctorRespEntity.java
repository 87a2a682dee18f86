/*
 * Carries a list of DepartmentDoctor objects through one accessor pair; the list is null until set
 * and stored without copying.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class DepartmentDoctorRespEntity {
    private List<DepartmentDoctor> deptList;

    public List<DepartmentDoctor> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<DepartmentDoctor> deptList) {
        this.deptList = deptList;
    }
}

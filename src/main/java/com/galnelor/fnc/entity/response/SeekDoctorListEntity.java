/*
 * Adds a list of DepartmentDoctor entries, held in deptList, to the base response. The list is
 * stored and returned by reference and is null until set.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class SeekDoctorListEntity extends BaseResponseEntity {

    private List<DepartmentDoctor> deptList ;

    public List<DepartmentDoctor> getDeptList() {
        return deptList;
    }

    public void setDeptList(List<DepartmentDoctor> deptList) {
        this.deptList = deptList;
    }



}

/*
 * Adds a list of Department entries to the base response. The list reference is stored and
 * returned as is and is null until set.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class RecomDeptListEntity extends BaseResponseEntity {

    private List<Department> recomDeptList ;

    public List<Department> getRecomDeptList() {
        return recomDeptList;
    }

    public void setRecomDeptList(List<Department> recomDeptList) {
        this.recomDeptList = recomDeptList;
    }



}

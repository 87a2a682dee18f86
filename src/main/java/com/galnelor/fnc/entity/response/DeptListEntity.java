/*
 * A list of Department entries carried inside the older envelope inherited from
 * BaseResponseEntity.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class DeptListEntity extends BaseResponseEntity {
    private List<Department> deptList;

    public List<Department> getDeptList() {
        return deptList;
    }
}

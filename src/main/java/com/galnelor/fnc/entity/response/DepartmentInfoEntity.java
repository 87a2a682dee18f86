package com.galnelor.fnc.entity.response;

/**
 * One department with a page of its doctors (deptInfo).
 */
public class DepartmentInfoEntity extends BaseResponseEntity {

    private Integer pageCount;
    private DepartmentInfo dept;

    public Integer getPageCount() {
        return pageCount;
    }

    public DepartmentInfo getDept() {
        return dept;
    }
}

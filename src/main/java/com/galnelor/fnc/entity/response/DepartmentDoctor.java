package com.galnelor.fnc.entity.response;

/** An element of DepartmentDoctorRespEntity.deptList; no main-version code reads its fields. */
public class DepartmentDoctor {
}

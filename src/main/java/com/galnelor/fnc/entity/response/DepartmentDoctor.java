package com.galnelor.fnc.entity.response;

import java.util.List;

/** An element of DepartmentDoctorRespEntity.deptList: a department with its doctors, shown by the older seek-doctor list. */
public class DepartmentDoctor {
    private String deptFlow;
    private String deptName;
    private List<Doctor> doctorList;

    public String getDeptFlow() {
        return deptFlow;
    }

    public String getDeptName() {
        return deptName;
    }

    public List<Doctor> getDoctorList() {
        return doctorList;
    }
}

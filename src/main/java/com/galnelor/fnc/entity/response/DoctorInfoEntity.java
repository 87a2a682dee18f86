/*
 * Response wrapper whose only own field is a single Doctor object, null until setDoctorInfo is
 * called.
 */
package com.galnelor.fnc.entity.response;

public class DoctorInfoEntity extends BaseResponseEntity {

    private Doctor doctorInfo;

    public Doctor getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(Doctor doctorInfo) {
        this.doctorInfo = doctorInfo;
    }
}

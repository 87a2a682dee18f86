/*
 * Pairs a Doctor with a SchInfo schedule slot as one preview reply; both start null and are set
 * independently through plain accessors.
 */
package com.galnelor.fnc.entity.response;

public class RegisterPreViewEntity {
    private Doctor doctorInfo;
    private SchInfo schInfo;

    public Doctor getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(Doctor doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public SchInfo getSchInfo() {
        return schInfo;
    }

    public void setSchInfo(SchInfo schInfo) {
        this.schInfo = schInfo;
    }
}

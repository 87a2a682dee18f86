/*
 * A hospital's id and name with its doctors; Serializable, so the Doctor type it lists must also
 * be serializable for the whole object to serialize.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class Hospital implements Serializable {
    private List<Doctor> doctorList;
    private String hosFlow;
    private String hosName;

    public List<Doctor> getDoctorList() {
        return doctorList;
    }

    public String getHosFlow() {
        return hosFlow;
    }

    public String getHosName() {
        return hosName;
    }
}

/*
 * Event payload for a doctor choice, tagged ADD or SELECT through the IntDef-backed Type
 * annotation. One constructor carries a Doctor object, the other only a name string, and the one
 * not given stays null, so a receiver must check which is set. Both payload fields are public and
 * can also be written directly.
 */
package com.galnelor.fnc.entity.event;

import androidx.annotation.IntDef;

import com.galnelor.fnc.entity.response.Doctor;

public class SelectDoctorEvent {
    public static final int ADD = 1;
    public static final int SELECT = 2;

    @IntDef({ADD, SELECT})
    public @interface Type {
    }

    private int mType;

    public Doctor mDoctor;

    public String mStrDoctorName;

    public SelectDoctorEvent(@Type int type, Doctor doctor) {
        this.mType = type;
        this.mDoctor = doctor;
    }

    public SelectDoctorEvent(@Type int type, String strDoctor) {
        this.mType = type;
        this.mStrDoctorName = strDoctor;
    }

    public int getType() {
        return mType;
    }

    public void setType(@Type int type) {
        this.mType = type;
    }

    public Doctor getDoctor() {
        return mDoctor;
    }

    public void setDoctor(Doctor doctor) {
        this.mDoctor = doctor;
    }

    public String getStrDoctorName() {
        return mStrDoctorName;
    }

    public void setStrDoctorName(String strDoctorName) {
        this.mStrDoctorName = strDoctorName;
    }
}

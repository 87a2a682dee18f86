/*
 * Event payload for a hospital choice, tagged ADD or SELECT through the IntDef-backed Type
 * annotation. One constructor carries a Hospital object, the other only a name string, and the one
 * not given stays null, so a receiver must check which is set. Both payload fields are public and
 * can also be written directly.
 */
package com.galnelor.fnc.entity.event;

import androidx.annotation.IntDef;

import com.galnelor.fnc.entity.response.Hospital;

public class SelectHospitalEvent {
    public static final int ADD = 1;
    public static final int SELECT = 2;

    @IntDef({ADD, SELECT})
    public @interface Type {
    }

    private int mType;

    public Hospital mHospital;

    public String mStrHospital;

    public SelectHospitalEvent(@Type int type, Hospital hospital) {
        this.mType = type;
        this.mHospital = hospital;
    }

    public SelectHospitalEvent(@Type int type, String strHospital) {
        this.mType = type;
        this.mStrHospital = strHospital;
    }

    public int getType() {
        return mType;
    }

    public void setType(@Type int type) {
        this.mType = type;
    }

    public Hospital getHospital() {
        return mHospital;
    }

    public void setHospital(Hospital hospital) {
        this.mHospital = hospital;
    }

    public String getStrHospital() {
        return mStrHospital;
    }

    public void setStrHospital(String strHospital) {
        this.mStrHospital = strHospital;
    }
}

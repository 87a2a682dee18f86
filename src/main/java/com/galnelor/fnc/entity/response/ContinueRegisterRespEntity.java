/*
 * Carries a destination string and a message together with schedule, registration and doctor
 * objects, each stored and returned unchanged through plain accessors; all are null until set.
 */
package com.galnelor.fnc.entity.response;

public class ContinueRegisterRespEntity {
    /**
     * Nothing in this class restricts dest to these constants; being Strings, they must be
     * compared with equals rather than ==.
     */
    public static final String STATUS_VEDIO = "Vedio";
    public static final String STATUS_IMG = "Img";
    public static final String STATUS_OVERSEE = "OverSee";
    public static final String STATUS_NOSCH = "NoSch";
    public static final String STATUS_GOTOPAY = "GotoPay";
    public static final String STATUS_GOTOQUEUE = "GotoQueue";
    public static final String STATUS_DOCFINISHED = "DocFinished";

    private String dest;
    private String msg;
    /**
     * The field is mSchInfo but its accessors are getSchInfo and setSchInfo, so accessor-based
     * mapping sees a schInfo property while field-based mapping sees mSchInfo.
     */
    private SchInfo mSchInfo;
    private RegistrationInfo registerInfo;
    private Doctor doctorInfo;

    public Doctor getDoctorInfo() {
        return doctorInfo;
    }

    public void setDoctorInfo(Doctor doctorInfo) {
        this.doctorInfo = doctorInfo;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public SchInfo getSchInfo() {
        return mSchInfo;
    }

    public void setSchInfo(SchInfo mSchInfo) {
        this.mSchInfo = mSchInfo;
    }

    public RegistrationInfo getRegisterInfo() {
        return registerInfo;
    }

    public void setRegisterInfo(RegistrationInfo registerInfo) {
        this.registerInfo = registerInfo;
    }
}

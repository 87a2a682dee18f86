/*
 * A patient's profile as read from a response: identity card, name, birthday, sex, phone and
 * picture, plus the values token, uid and userSig. Yes/no answers such as doesPasswdSet and
 * isShowInvite are strings rather than booleans. There are only getters and no constructor
 * arguments, so the object is filled by something that writes private fields directly.
 */
package com.galnelor.fnc.entity.response;

public class Patient {
    private String birthday;
    private String doesPasswdSet;
    private String isShowInvite;
    private String patientFlow;
    private String patientIdCard;
    private String patientImgUrl;
    private String patientName;
    private String patientPhone;
    /**
     * Sex comes as an id and display-name pair.
     */
    private String patientSexId;
    private String patientSexName;
    /**
     * The token, uid and userSig arrive in the same object as the profile fields.
     */
    private String token;
    private String uid;
    private String userSig;

    public String getBirthday() {
        return birthday;
    }

    public String getDoesPasswdSet() {
        return doesPasswdSet;
    }

    public String getIsShowInvite() {
        return isShowInvite;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public String getPatientIdCard() {
        return patientIdCard;
    }

    public String getPatientImgUrl() {
        return patientImgUrl;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public String getPatientSexId() {
        return patientSexId;
    }

    public String getPatientSexName() {
        return patientSexName;
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public String getUserSig() {
        return userSig;
    }
}

/*
 * Holds the data for a password change, plus verifyCode and newPassword. The request is keyed
 * either by patientFlow with a referrer or by patientPhone. The constructor chosen decides which
 * key is set, and the other stays null.
 */
package com.galnelor.fnc.entity.request;

public class ModPasswordParam {

    private String referrer;
    private String patientFlow;
    private String patientPhone;
    private String verifyCode;
    private String newPassword;

    /**
     * Empty form for filling through the setters.
     */
    public ModPasswordParam() {
    }

    /**
     * Sets patientFlow and referrer and leaves patientPhone null; referrer is the last argument.
     */
    public ModPasswordParam(String patientFlow, String verifyCode, String newPassword, String referrer) {
        this.patientFlow = patientFlow;
        this.verifyCode = verifyCode;
        this.newPassword = newPassword;
        this.referrer = referrer;
    }
    /**
     * Phone form; patientFlow and referrer stay null. All three arguments are Strings, so swapping
     * verifyCode and newPassword compiles without warning.
     */
    public ModPasswordParam(String patientPhone, String verifyCode, String newPassword) {
        this.patientPhone = patientPhone;
        this.verifyCode = verifyCode;
        this.newPassword = newPassword;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}

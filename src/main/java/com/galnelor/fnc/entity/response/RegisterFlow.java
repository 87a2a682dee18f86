package com.galnelor.fnc.entity.response;

/**
 * One registration with a doctor: its schedule, type, visit state (UnSee, InSee, OverSee) and pay
 * state (Payed, UnPay).
 */
public class RegisterFlow {

    private String registerFlow;
    private String doctorFlow;
    private String schFlow;
    private String registerTypeId;
    private String statusId;
    private String payStatusId;

    public String getRegisterFlow() {
        return registerFlow;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public String getSchFlow() {
        return schFlow;
    }

    public String getRegisterTypeId() {
        return registerTypeId;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getPayStatusId() {
        return payStatusId;
    }
}

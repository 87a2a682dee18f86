/*
 * Extends BaseResponseEntity, so the envelope's resultId and resultType sit beside the
 * consultation fields in one flat object; isSuccess should be checked before the other fields are
 * trusted.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * One text consultation (questionDetail): the doctor, the patient, its state and price, and the
 * questions and answers so far.
 */
public class ConsultDetailListEntity extends BaseResponseEntity {

    private String doctorName;
    private String doctorTitle;
    private String doctorHeadImg;
    private String orgName;
    private String patientFlow;
    private String patientName;
    /**
     * A double, so amounts carry binary floating-point rounding; 0.1, for example, is not stored
     * exactly.
     */
    private double price;
    /**
     * Status comes as an id and name pair for the consultation, with payStatusId as a separate
     * string for payment.
     */
    private String statusId;
    private String statusName;
    private String payStatusId;
    /**
     * Kept as received text; nothing here parses it.
     */
    private String lastAnswerTime;
    /**
     * The entries in the order the response lists them, or null if the response omits the list.
     */
    private List<Consult> detailList;

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public String getDoctorHeadImg() {
        return doctorHeadImg;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public String getPatientName() {
        return patientName;
    }

    public double getPrice() {
        return price;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public String getLastAnswerTime() {
        return lastAnswerTime;
    }

    public List<Consult> getDetailList() {
        return detailList;
    }
}

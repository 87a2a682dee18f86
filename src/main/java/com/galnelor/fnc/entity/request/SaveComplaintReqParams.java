/*
 * Collects the fields of a complaint submission: patient, person name, occurrence date, demand and
 * complaint type codes, title and text, identity document type and number, and contact name, phone
 * and addresses. The class offers setters only, so once an instance is filled its values cannot be
 * read back through its own methods. Every value, including the date, is an unparsed String.
 */
package com.galnelor.fnc.entity.request;

public class SaveComplaintReqParams {
    private String patientFlow;
    private String psnName;
    /**
     * Stored as text, so its format is whatever the caller supplies; no parsing or range check
     * happens here.
     */
    private String occurDate;
    private String demandTypeCode;
    private String complaintTypeCode;
    private String complaintTitle;
    private String complaintText;
    private String idcardTypeCode;
    private String idcardNo;
    private String complaintName;
    private String complaintPhone;
    /**
     * complaintAddress and complaintDetailAddress are separate fields, and setting one leaves the
     * other untouched.
     */
    private String complaintAddress;
    private String complaintDetailAddress;

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setPsnName(String psnName) {
        this.psnName = psnName;
    }

    public void setOccurDate(String occurDate) {
        this.occurDate = occurDate;
    }

    public void setDemandTypeCode(String demandTypeCode) {
        this.demandTypeCode = demandTypeCode;
    }

    public void setComplaintTypeCode(String complaintTypeCode) {
        this.complaintTypeCode = complaintTypeCode;
    }

    public void setComplaintTitle(String complaintTitle) {
        this.complaintTitle = complaintTitle;
    }

    public void setComplaintText(String complaintText) {
        this.complaintText = complaintText;
    }

    public void setIdcardTypeCode(String idcardTypeCode) {
        this.idcardTypeCode = idcardTypeCode;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public void setComplaintName(String complaintName) {
        this.complaintName = complaintName;
    }

    public void setComplaintPhone(String complaintPhone) {
        this.complaintPhone = complaintPhone;
    }

    public void setComplaintAddress(String complaintAddress) {
        this.complaintAddress = complaintAddress;
    }

    public void setComplaintDetailAddress(String complaintDetailAddress) {
        this.complaintDetailAddress = complaintDetailAddress;
    }
}

package com.galnelor.fnc.entity.request;

public class PersonInfoParam {
    private String birthday;
    private String imgName;
    private String patientFlow;
    private String patientIdCard;
    private String patientName;
    private String patientSexId;
    private String patientPhone;

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setPatientIdCard(String patientIdCard) {
        this.patientIdCard = patientIdCard;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPatientSexId(String patientSexId) {
        this.patientSexId = patientSexId;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }
}

package com.galnelor.fnc.entity.request;

import java.util.List;

public class CreateQuestionParam {
    private PreInfo outPreInfos;
    private String doctorFlow;
    private List<String> imgNames;
    private String patientFlow;
    private String patientLinkFlow;
    private String questionContent;

    public PreInfo getOutPreInfos() {
        return outPreInfos;
    }

    public void setOutPreInfos(PreInfo outPreInfos) {
        this.outPreInfos = outPreInfos;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public void setImgNames(List<String> imgNames) {
        this.imgNames = imgNames;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public void setQuestionContent(String questionContent) {
        this.questionContent = questionContent;
    }

    public static class PreInfo {
        private List<String> symptom;
        private String duration;
        private List<String> pastMedicalHistory;
        private String allergicHistory;
        private String drugUse;

        public void setSymptom(List<String> symptom) {
            this.symptom = symptom;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setPastMedicalHistory(List<String> pastMedicalHistory) {
            this.pastMedicalHistory = pastMedicalHistory;
        }

        public void setAllergicHistory(String allergicHistory) {
            this.allergicHistory = allergicHistory;
        }

        public void setDrugUse(String drugUse) {
            this.drugUse = drugUse;
        }
    }
}

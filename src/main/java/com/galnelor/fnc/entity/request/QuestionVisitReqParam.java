/*
 * Holds the filters and paging for a question-visit query: doctor name, question type, patient, a
 * date range and page values. It has only setters, so its values leave the object only when its
 * private fields are read directly, such as by a field-based serializer.
 */
package com.galnelor.fnc.entity.request;

public class QuestionVisitReqParam {
    private String doctorName;
    private String endDate;
    /**
     * These two are ints, so an unset page index or size stays 0 rather than being absent.
     */
    private int pageIndex;
    private int pageSize;
    private String patientFlow;
    private String questionType;
    private String startDate;

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }
}

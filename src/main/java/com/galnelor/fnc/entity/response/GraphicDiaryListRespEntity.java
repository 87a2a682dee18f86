/*
 * Holds one page of a patient's picture-and-text diary entries, along with details of the person
 * attending and the paging counters. Every field has a getter, but only the entry list has a
 * setter; nothing in this class assigns the other fields. Because the class is Serializable, the
 * GraphicDiary elements must also be serializable for the whole object to serialize.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * 图文日志列表信息返回的实体类
 */
public class GraphicDiaryListRespEntity implements Serializable {

    private String dailyMrFlow;//	图文Flow

    private String patientFlow;//	患者flow

    private String patientLinkFlow;//	就诊人flow

    private String patientLinkName;//	就诊人姓名

    private String patientLinkSex;//	就诊人性别

    private String patientLinkAge;//	就诊人年龄

    /**
     * totalPage and currentPage are primitive ints, so they read 0 when never assigned.
     */
    private int totalPage;//	总页数

    private int currentPage;//	页码

    /**
     * Entries for the current page; it stays null until setDailyMrList is called.
     */
    private List<GraphicDiary> dailyMrList;

    public String getDailyMrFlow() {
        return dailyMrFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public String getPatientLinkName() {
        return patientLinkName;
    }

    public String getPatientLinkSex() {
        return patientLinkSex;
    }

    public String getPatientLinkAge() {
        return patientLinkAge;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<GraphicDiary> getDailyMrList() {
        return dailyMrList;
    }

    public void setDailyMrList(List<GraphicDiary> dailyMrList) {
        this.dailyMrList = dailyMrList;
    }
}

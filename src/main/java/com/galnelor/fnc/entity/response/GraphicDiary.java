/*
 * Holds one day's image-and-text medical diary. It keeps identifiers for the entry, patient and
 * patient visit, a compact date and a display date, a title, and the list of detail rows. For
 * edits, it also keeps the rows to save and the detail identifiers to delete. All members are
 * plain accessors.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class GraphicDiary implements Serializable {


    /**
     * dailyMrFlow : 流水号，修改时需要传递
     * patientFlow : 患者流水号
     * patientLinkFlow : 患者就诊流水号
     * dailyMrDate : 20180210   ---------- 日期，修改时需要传递
     * dailyMrDateDesc : 2018-02-10 00:00:00 ------------ 日期，展示用的
     * dailyMrTitle : 今日随笔          ---------- 内容，修改时需要传递
     * <p>
     * dailMrDetailList : [{"dailyMrDetailFlow":...,"imgUrl":...,"sectionType":"Main","note":...}]
     * ------------------ 详细数据
     * sectionType : Main  ---------- 撰写类型，Head的时候，在最顶部2018-02-01----（用户名）的病历；Main正常输入
     * imgUrl : 图片地址  --------禁掉手动上传，不传递
     * note : '' -----------内容，修改时需要传递
     * <p>
     * <p>
     * delList:["dailyMrDetailFlow1","dailyMrDetailFlow2","dailyMrDetailFlow3","dailyMrDetailFlow4"]
     * ----------删除的行，修改时需要传递
     * <p>
     * saveList:[{"dailyMrDate":"20180210","dailyMrTitle":"今日随笔"},{"dailyMrDate":"20180201","dailyMrTitle":"今日随笔"}]
     * ---------首行是顶部2018-02-01的撰写：数据保存之后，刷新列表---------------判断逻辑 是：有补充的行并且有未上传的图片
     */
    private String dailyMrFlow;
    private String patientFlow;
    private String patientLinkFlow;
    private String dailyMrDateDesc;
    /**
     * saveList reuses GraphicDiaryDetail as its element type. The setters for both lists store the
     * caller's reference as given, so later changes to that list show through here.
     */
    private List<GraphicDiaryDetail> saveList;
    /**
     * Elements are detail-row identifiers of the kind returned by
     * GraphicDiaryDetail.getDailyMrDetailFlow.
     */
    private List<String> delList;

    public String getDailyMrFlow() {
        return dailyMrFlow;
    }

    public void setDailyMrFlow(String dailyMrFlow) {
        this.dailyMrFlow = dailyMrFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getDailyMrDateDesc() {
        return dailyMrDateDesc;
    }

    public void setDailyMrDateDesc(String dailyMrDateDesc) {
        this.dailyMrDateDesc = dailyMrDateDesc;
    }

    public List<GraphicDiaryDetail> getSaveList() {
        return saveList;
    }

    public void setSaveList(List<GraphicDiaryDetail> saveList) {
        this.saveList = saveList;
    }

    public List<String> getDelList() {
        return delList;
    }

    public void setDelList(List<String> delList) {
        this.delList = delList;
    }

    /**
     * Spelled dailMrDetailList in the field and both accessors; the three must keep the same
     * spelling to form one bean property.
     */
    public List<GraphicDiaryDetail> getDailMrDetailList() {
        return dailMrDetailList;
    }

    public void setDailMrDetailList(List<GraphicDiaryDetail> dailMrDetailList) {
        this.dailMrDetailList = dailMrDetailList;
    }

    private List<GraphicDiaryDetail> dailMrDetailList;

    public void setDailyMrTitle(String dailyMrTitle) {
        this.dailyMrTitle = dailyMrTitle;
    }

    /**
     * dailyMrDate is compact text like 20180210, while dailyMrDateDesc carries the display form;
     * no method here converts one into the other.
     */
    public String getDailyMrDate() {
        return dailyMrDate;
    }

    public void setDailyMrDate(String dailyMrDate) {
        this.dailyMrDate = dailyMrDate;
    }

    public String getDailyMrTitle() {
        return dailyMrTitle;
    }

    private String dailyMrDate;
    private String dailyMrTitle;

}

/*
 * Carries a diagnosis submission: offlineMrFlow, the patient and patientLink flows, the diagnosis
 * text, stableFlag, deptFlow, registerType and a list of MedItemParam name/flow pairs. No
 * constructor is declared, so it is filled through the setters.
 */
package com.galnelor.fnc.entity.request;

import java.util.List;

public class DiagnoseParam {
    private String offlineMrFlow;
    private String patientFlow;
    private String diagnose;
    private String stableFlag;
    private String deptFlow;
    private List<MedItemParam> itemList;
    /**
     * Plain String; nothing in this class restricts it to REGISTER_TYPE_IMGTXT or
     * REGISTER_TYPE_VIDEO.
     */
    private String registerType;
    private String patientLinkFlow;

    public List<MedItemParam> getItemList() {
        return itemList;
    }

    public void setItemList(List<MedItemParam> itemList) {
        this.itemList = itemList;
    }

    public String getOfflineMrFlow() {
        return offlineMrFlow;
    }

    public void setOfflineMrFlow(String offlineMrFlow) {
        this.offlineMrFlow = offlineMrFlow;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getStableFlag() {
        return stableFlag;
    }

    public void setStableFlag(String stableFlag) {
        this.stableFlag = stableFlag;
    }

    public String getDeptFlow() {
        return deptFlow;
    }

    public void setDeptFlow(String deptFlow) {
        this.deptFlow = deptFlow;
    }

    public String getRegisterType() {
        return registerType;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    /**
     * Empty nested annotation type without retention or target meta-annotations, so it gets the
     * default CLASS retention and cannot be read through reflection at run time.
     */
    public @interface RegisterType {

    }

    /**
     * The two register-type values defined in this class, "ImgTxt" and "Video"; compare
     * registerType against these constants rather than new literals.
     */
    public final static String REGISTER_TYPE_IMGTXT = "ImgTxt";
    public final static String REGISTER_TYPE_VIDEO = "Video";

    /**
     * Static nested pair of itemName and itemFlow. Its fields are package-private, and the
     * constructor takes the name first, then the flow.
     */
    public static class MedItemParam {
        String itemName;
        String itemFlow;

        public MedItemParam(String itemName, String itemFlow) {
            this.itemName = itemName;
            this.itemFlow = itemFlow;
        }
    }
}

/*
 * Plain bean of three strings naming a patient, a doctor and a follow flag, used both to add and
 * to remove a followed doctor.
 */
package com.galnelor.fnc.entity.request;

/**
 * 添加,删除关注医生参数
 */
public class FavoriteDoctorParam {

    /**
     * patientFlow : 由接口得到的患者流水号
     * doctorFlow : 由接口获取到的医生流水号
     * flag : 关注标识
     */

    private String patientFlow;
    private String doctorFlow;
    /**
     * Sent as a string; this class does not limit its values.
     */
    private String flag;

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getDoctorFlow() {
        return doctorFlow;
    }

    public void setDoctorFlow(String doctorFlow) {
        this.doctorFlow = doctorFlow;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}

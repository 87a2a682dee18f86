/*
 * Holds one patient's profile with the details of a treatment visit, photo lists, a linked patient
 * and a token, and lets the whole object travel between Android components as a Parcelable.
 * writeToParcel flattens every field into a Parcel in a fixed sequence, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that sequence, so the two
 * methods form one contract. The getters and setters only store and return values and do no
 * validation.
 */
package com.galnelor.fnc.entity.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Every field is a reference type, so any of them may be null, and the parcel code below carries
 * nulls through, including null lists and a null uid.
 */
public class PatientInfo implements Parcelable {
    /**
     * patientFlow : 患者流水号
     * patientPhone :
     * patientName : 张三
     * birthday : 1992-02-02
     * idNo : 123456789012345678
     * patientSex : 男
     * sexName : 男
     * patientImgUrl :
     * doesPasswdSet : 0-否，其他-是
     * uid :
     * mrFlow : 病历流水号
     * trDate : 就诊时期
     * trHosName : 医院名称
     * trHosFlow : 医院流水号
     * trDeptName : 科室详情
     * trDoctorName : 医生详情
     * trDoctorFlow : 医生唯一标识流水号
     * diagnosis : 诊断详情
     * cc : 症状详情
     * photoUrlList[]: url.
     * photoNameList[]: 图片文件名
     * patientLinkFlow : 患者链接流水
     * patientLinkName : 患者链接姓名
     */

    private String patientFlow;
    private String patientPhone;
    private String patientName;
    private String birthday;
    private String idNo;
    private String patientSex;
    private String sexName;
    private String patientImgUrl;
    private String doesPasswdSet;
    private String mrFlow;
    private String trDate;
    private String trHosName;
    private String trHosFlow;
    private String trDeptName;
    private String trDoctorName;
    private String trDoctorFlow;
    private String diagnosis;
    private String cc;
    /**
     * auditStatusId and token have no entry in the field notes above, but they travel through the
     * parcel like every other field.
     */
    private String auditStatusId;
    private String patientLinkFlow;
    private String patientLinkName;
    /**
     * Photo URLs and photo names sit in two separate lists; nothing in this class keeps their
     * lengths equal or pairs them by index.
     */
    private List<String> photoUrlList;
    private List<String> photoNameList;
    /**
     * uid is a boxed Integer, so an absent id stays null; writeInt could not carry a null, so it
     * is parcelled with writeValue.
     */
    private Integer uid;
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPatientLinkFlow() {
        return patientLinkFlow;
    }

    public void setPatientLinkFlow(String patientLinkFlow) {
        this.patientLinkFlow = patientLinkFlow;
    }

    public String getPatientLinkName() {
        return patientLinkName;
    }

    public void setPatientLinkName(String patientLinkName) {
        this.patientLinkName = patientLinkName;
    }

    /**
     * Leaves every field null; it is separate from the Parcel constructor used for unparcelling.
     */
    public PatientInfo(){}

    public String getPatientImgUrl() {
        return patientImgUrl;
    }

    public void setPatientImgUrl(String patientImgUrl) {
        this.patientImgUrl = patientImgUrl;
    }

    public String getAuditStatusId() {
        return auditStatusId;
    }

    public void setAuditStatusId(String auditStatusId) {
        this.auditStatusId = auditStatusId;
    }

    /**
     * Getters return the stored list itself and setters keep the caller's list, so edits on either
     * side change this object.
     */
    public List<String> getPhotoNameList() {
        return photoNameList;
    }

    public void setPhotoNameList(List<String> photoNameList) {
        this.photoNameList = photoNameList;
    }

    public String getMrFlow() {
        return mrFlow;
    }

    public void setMrFlow(String mrFlow) {
        this.mrFlow = mrFlow;
    }

    public String getTrDate() {
        return trDate;
    }

    public void setTrDate(String trDate) {
        this.trDate = trDate;
    }

    public String getTrHosName() {
        return trHosName;
    }

    public void setTrHosName(String trHosName) {
        this.trHosName = trHosName;
    }

    public String getTrHosFlow() {
        return trHosFlow;
    }

    public void setTrHosFlow(String trHosFlow) {
        this.trHosFlow = trHosFlow;
    }

    public String getTrDeptName() {
        return trDeptName;
    }

    public void setTrDeptName(String trDeptName) {
        this.trDeptName = trDeptName;
    }

    public String getTrDoctorName() {
        return trDoctorName;
    }

    public void setTrDoctorName(String trDoctorName) {
        this.trDoctorName = trDoctorName;
    }

    public String getTrDoctorFlow() {
        return trDoctorFlow;
    }

    public void setTrDoctorFlow(String trDoctorFlow) {
        this.trDoctorFlow = trDoctorFlow;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getCc() {
        return cc;
    }

    public void setCc(String cc) {
        this.cc = cc;
    }

    public List<String> getPhotoUrlList() {
        return photoUrlList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        this.photoUrlList = photoUrlList;
    }

    public String getDoesPasswdSet() {
        return doesPasswdSet;
    }

    public void setDoesPasswdSet(String doesPasswdSet) {
        this.doesPasswdSet = doesPasswdSet;
    }

    public Integer getUid() {
        return uid;
    }

    public void setUid(Integer uid) {
        this.uid = uid;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public String getPatientPhone() {
        return patientPhone;
    }

    public void setPatientPhone(String patientPhone) {
        this.patientPhone = patientPhone;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(String patientSex) {
        this.patientSex = patientSex;
    }

    public String getSexName() {
        return sexName;
    }

    public void setSexName(String sexName) {
        this.sexName = sexName;
    }

    /**
     * Returns 0 because no field holds a file descriptor, the only content kind this flag reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 25 entries in a fixed order: the 21 String fields from patientFlow through
     * patientLinkName, then photoUrlList and photoNameList, then uid, then token. A Parcel holds
     * no field names, so this order alone lets the reader match values to fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.patientFlow);
        dest.writeString(this.patientPhone);
        dest.writeString(this.patientName);
        dest.writeString(this.birthday);
        dest.writeString(this.idNo);
        dest.writeString(this.patientSex);
        dest.writeString(this.sexName);
        dest.writeString(this.patientImgUrl);
        dest.writeString(this.doesPasswdSet);
        dest.writeString(this.mrFlow);
        dest.writeString(this.trDate);
        dest.writeString(this.trHosName);
        dest.writeString(this.trHosFlow);
        dest.writeString(this.trDeptName);
        dest.writeString(this.trDoctorName);
        dest.writeString(this.trDoctorFlow);
        dest.writeString(this.diagnosis);
        dest.writeString(this.cc);
        dest.writeString(this.auditStatusId);
        dest.writeString(this.patientLinkFlow);
        dest.writeString(this.patientLinkName);
        // writeStringList writes a length first, or a marker for a null list, so
        // createStringArrayList on the reading side can rebuild the list or return null.
        dest.writeStringList(this.photoUrlList);
        dest.writeStringList(this.photoNameList);
        // writeValue tags the value with its type, so a null uid comes back as null and an Integer
        // comes back as an Integer.
        dest.writeValue(this.uid);
        // A new field must be appended here and read at the same position in the Parcel
        // constructor; adding it in only one place shifts every later read.
        dest.writeString(this.token);
    }

    /**
     * Reads entries in the order writeToParcel wrote them. If uid were read before photoNameList,
     * for example, readValue would meet the list data instead, and the fields after it would be
     * misread.
     */
    public PatientInfo(Parcel in) {
        this.patientFlow = in.readString();
        this.patientPhone = in.readString();
        this.patientName = in.readString();
        this.birthday = in.readString();
        this.idNo = in.readString();
        this.patientSex = in.readString();
        this.sexName = in.readString();
        this.patientImgUrl = in.readString();
        this.doesPasswdSet = in.readString();
        this.mrFlow = in.readString();
        this.trDate = in.readString();
        this.trHosName = in.readString();
        this.trHosFlow = in.readString();
        this.trDeptName = in.readString();
        this.trDoctorName = in.readString();
        this.trDoctorFlow = in.readString();
        this.diagnosis = in.readString();
        this.cc = in.readString();
        this.auditStatusId = in.readString();
        this.patientLinkFlow = in.readString();
        this.patientLinkName = in.readString();
        this.photoUrlList = in.createStringArrayList();
        this.photoNameList = in.createStringArrayList();
        // readValue returns Object, so the result is cast back; the cast holds because this
        // position only ever holds uid, an Integer or null.
        this.uid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.token = in.readString();
    }

    /**
     * Android requires a public static field named CREATOR on each Parcelable; createFromParcel
     * delegates to the Parcel constructor and newArray returns an array of nulls of the requested
     * size.
     */
    public static final Creator<PatientInfo> CREATOR = new Creator<PatientInfo>() {
        @Override
        public PatientInfo createFromParcel(Parcel source) {
            return new PatientInfo(source);
        }

        @Override
        public PatientInfo[] newArray(int size) {
            return new PatientInfo[size];
        }
    };
}

/*
 * Bundles ads, the latest answer and a list of recently contacted doctors on top of the
 * BaseResponseEntity fields.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object also writes ads, latestAnswer, doctorList and each list
 * element; any non-null one whose class is not Serializable makes writeObject throw
 * NotSerializableException.
 */
public class RecentContactDoctorEntity extends BaseResponseEntity implements Serializable {
    private Ads ads;
    private Consult latestAnswer;
    private List<RecentContactDoctor> doctorList;

    public Ads getAds() {
        return ads;
    }

    public void setAds(Ads ads) {
        this.ads = ads;
    }

    public List<RecentContactDoctor> getDoctorList() {
        return doctorList;
    }

    public void setDoctorList(List<RecentContactDoctor> doctorList) {
        this.doctorList = doctorList;
    }

    public Consult getLatestAnswer() {
        return latestAnswer;
    }

    public void setLatestAnswer(Consult latestAnswer) {
        this.latestAnswer = latestAnswer;
    }
}

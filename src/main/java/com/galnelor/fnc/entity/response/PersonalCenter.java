/*
 * Gathers a Patient with three counters for a personal page view. Counters are ints and read 0
 * when never set.
 */
package com.galnelor.fnc.entity.response;

public class PersonalCenter {

    private Patient patientInfo;
    /**
     * The odd spelling repeats in the accessor names, so renaming only the field breaks the
     * accessor pairing.
     */
    private int favArtivlesNum;
    private int followingNum;
    /**
     * An int count defaulting to 0, kept apart from any credit values in Order.Credits.
     */
    private int patinetCredits;

    public Patient getPatientInfo() {
        return patientInfo;
    }

    public void setPatientInfo(Patient patientInfo) {
        this.patientInfo = patientInfo;
    }

    public int getFavArtivlesNum() {
        return favArtivlesNum;
    }

    public void setFavArtivlesNum(int favArtivlesNum) {
        this.favArtivlesNum = favArtivlesNum;
    }

    public int getFollowingNum() {
        return followingNum;
    }

    public void setFollowingNum(int followingNum) {
        this.followingNum = followingNum;
    }

    public int getPatinetCredits() {
        return patinetCredits;
    }

    public void setPatinetCredits(int patinetCredits) {
        this.patinetCredits = patinetCredits;
    }


}

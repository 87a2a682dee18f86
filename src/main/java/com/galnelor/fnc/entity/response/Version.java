/*
 * Version check answer: dictionary and district data versions, an isUpdate kind, an update URL and
 * an app id for an RTC SDK. UpdateAppManager compares isUpdate with "UnForce" to choose an
 * optional or a forced update.
 */
package com.galnelor.fnc.entity.response;

public class Version {
    private String dictVersion;
    private String districtVersion;
    private String isUpdate;
    private String txRtcSDKAppid;
    private String updateUrl;

    public String getDictVersion() {
        return dictVersion;
    }

    public String getDistrictVersion() {
        return districtVersion;
    }

    public String getIsUpdate() {
        return isUpdate;
    }

    public String getTxRtcSDKAppid() {
        return txRtcSDKAppid;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}

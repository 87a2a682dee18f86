/*
 * A delivery address as read from a response: recipient name and phone, the province, city and
 * district each as an id and a name, the detailed address and the owning patient. Only defaultFlag
 * has a setter, so marking an address as default is the one change the client can make locally;
 * the class is Serializable so it can be passed whole.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class DeliveryAddr implements Serializable {
    private String cityId;
    private String cityName;
    /**
     * A string flag rather than a boolean; setDefaultFlag writes it back as text.
     */
    private String defaultFlag;
    private String detailedAddress;
    private String districtId;
    private String districtName;
    private String harvestFlow;
    private String harvestName;
    private String mobilePhone;
    private String patientFlow;
    private String provinceId;
    private String provinceName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDefaultFlag() {
        return defaultFlag;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    public String getHarvestFlow() {
        return harvestFlow;
    }

    public String getHarvestName() {
        return harvestName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getPatientFlow() {
        return patientFlow;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}

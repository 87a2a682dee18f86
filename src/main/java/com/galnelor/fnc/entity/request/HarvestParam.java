package com.galnelor.fnc.entity.request;

public class HarvestParam {
    private String cityId;
    private String cityName;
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

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setDefaultFlag(String defaultFlag) {
        this.defaultFlag = defaultFlag;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public void setHarvestFlow(String harvestFlow) {
        this.harvestFlow = harvestFlow;
    }

    public void setHarvestName(String harvestName) {
        this.harvestName = harvestName;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setPatientFlow(String patientFlow) {
        this.patientFlow = patientFlow;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }
}

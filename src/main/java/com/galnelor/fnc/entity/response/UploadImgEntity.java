package com.galnelor.fnc.entity.response;

/**
 * Upload reply that carries the stored image name, or for an avatar the stored avatar's URL. Null
 * until set.
 */
public class UploadImgEntity extends BaseResponseEntity {
    private String imgName;
    private String patientImgUrl;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getPatientImgUrl() {
        return patientImgUrl;
    }
}

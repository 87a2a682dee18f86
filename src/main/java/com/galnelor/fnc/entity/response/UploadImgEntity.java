package com.galnelor.fnc.entity.response;

/**
 * Upload reply that carries only the stored image name. Null until set.
 */
public class UploadImgEntity {
    private String imgName;

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}

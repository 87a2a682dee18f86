/*
 * Holds the names of one image in three sizes as serializable strings. Each may be null on its
 * own.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

/**
 * Declares no fields beyond the three names, so serializing it writes only those strings.
 */
public class PhotoUrlModel implements Serializable {
    /**
     * 小图名字
     */

    private String smallImgName;
    /**
     * 大图名字
     */

    private String bigImgName;
    /**
     * 原图名字
     */

    private String imgName;

    public String getSmallImgName() {
        return smallImgName;
    }

    public void setSmallImgName(String smallImgName) {
        this.smallImgName = smallImgName;
    }

    public String getBigImgName() {
        return bigImgName;
    }

    public void setBigImgName(String bigImgName) {
        this.bigImgName = bigImgName;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }
}

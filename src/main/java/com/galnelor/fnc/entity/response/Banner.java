/*
 * One banner: an image URL plus an action type and value, the same action pair AdsPopRespEntity
 * carries.
 */
package com.galnelor.fnc.entity.response;

public class Banner {
    private String actionType;
    private String actionValue;
    private String imgUrl;

    public String getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}

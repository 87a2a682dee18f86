/*
 * Holds a pop-up advert from a response: its image URL and an action type with its value, read
 * through getters only.
 */
package com.galnelor.fnc.entity.response;

public class AdsPopRespEntity {
    private String actionType;
    private String actionValue;
    private String popImgUrl;

    public String getActionType() {
        return actionType;
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getPopImgUrl() {
        return popImgUrl;
    }
}

package com.galnelor.fnc.entity.response;

/**
 * The start-up advert (popInfo): its picture, and for type "Webview" the page a tap opens.
 */
public class AdsPopInfo extends BaseResponseEntity {

    private PopInfo popInfo;

    public PopInfo getPopInfo() {
        return popInfo;
    }

    public static class PopInfo {
        private String popImgUrl;
        private String type;
        private String actionUrl;

        public String getPopImgUrl() {
            return popImgUrl;
        }

        public String getType() {
            return type;
        }

        public String getActionUrl() {
            return actionUrl;
        }
    }
}

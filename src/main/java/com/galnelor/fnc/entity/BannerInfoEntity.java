package com.galnelor.fnc.entity;

/** A home banner: image URL and the action type and value it opens on click. */
public class BannerInfoEntity {
    private String mImgUrl;
    private String mLinkType;
    private String mLinkUrl;

    public BannerInfoEntity(String mImgUrl, String mLinkType, String mLinkUrl) {
        this.mImgUrl = mImgUrl;
        this.mLinkType = mLinkType;
        this.mLinkUrl = mLinkUrl;
    }

    public String getmImgUrl() {
        return mImgUrl;
    }

    public String getmLinkType() {
        return mLinkType;
    }

    public String getmLinkUrl() {
        return mLinkUrl;
    }
}

package com.galnelor.fnc.entity.request;

/** Binds a WeChat account (its ids, nickname and icon) to the phone number proved by the code. */
public class ThirdPartyBindAccountReqParams {
    private String phoneNo;
    private String verifyCode;
    private String userId;
    private String unionid;
    private String openid;
    private String nickname;
    private String icon;

    public ThirdPartyBindAccountReqParams(String phoneNo, String verifyCode, String userId, String unionid,
                                          String openid, String nickname, String icon) {
        this.phoneNo = phoneNo;
        this.verifyCode = verifyCode;
        this.userId = userId;
        this.unionid = unionid;
        this.openid = openid;
        this.nickname = nickname;
        this.icon = icon;
    }
}

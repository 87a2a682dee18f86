// Stand-in for ShareSDK (not served by any registry): names the WeChat moments platform.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}

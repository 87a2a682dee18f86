package com.galnelor.fnc.util;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens the payment mini program in WeChat. The outcome is not reported back here: the caller
 * asks the server for the order's pay status when it resumes.
 */
public class WxMiniUtils {

    public static void startNingBoPayChannel(Context context, String orderFlow, String tag, String extra, String timestamp) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.path = String.format("pages/pay/index?orderFlow=%s&tag=%s&extra=%s&timestamp=%s",
                StringUtils.strEncodeUTF8(orderFlow), StringUtils.strEncodeUTF8(tag),
                StringUtils.strEncodeUTF8(extra), StringUtils.strEncodeUTF8(timestamp));
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}

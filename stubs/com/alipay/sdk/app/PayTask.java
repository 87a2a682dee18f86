// Stand-in for the Alipay SDK's PayTask (the real one calls Alipay's servers): no payment is ever made,
// so every payment answers unpaid (resultStatus 4000) and no web pay page is intercepted.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }

    public boolean payInterceptorWithUrl(String url, boolean isShowLoading, H5PayCallback callback) {
        return false;
    }
}

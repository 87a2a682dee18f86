// Stand-in for the Alipay SDK's web-pay result (see PayTask).
package com.alipay.sdk.util;

public class H5PayResultModel {
    private String resultCode;
    private String returnUrl;

    public String getResultCode() {
        return resultCode;
    }

    public String getReturnUrl() {
        return returnUrl;
    }
}

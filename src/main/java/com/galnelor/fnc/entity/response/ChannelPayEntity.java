package com.galnelor.fnc.entity.response;

/**
 * Payment data of a channel (channelPayInfo): the Alipay order text or the WeChat Pay request.
 */
public class ChannelPayEntity extends BaseResponseEntity {

    private String alipay;
    private Wx wx;

    public String getAlipay() {
        return alipay;
    }

    public Wx getWx() {
        return wx;
    }

    public static class Wx {
        private String appid;
        private String noncestr;
        private String packagestr;
        private String partnerid;
        private String prepayid;
        private String sign;
        private String timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackagestr() {
            return packagestr;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}

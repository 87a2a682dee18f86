/*
 * Describes how a payment is routed: a primary channel id with optional second and third channel
 * ids, plus two nested objects. Medical holds a payment URL and its referring page. Common holds
 * the patient, business type and business identifiers that tie the payment to a record. All
 * members are plain accessors with no checks.
 */
package com.galnelor.fnc.entity.response;

public class GetPayChannelRespEntity {

    /**
     * String forms of a payChannelId; the sample below uses the second one. Comparing them with
     * payChannelId is left to callers and needs equals, not ==.
     */
    public final static String PAY_CHANNEL_NATIVE = "Native";
    public final static String PAY_CHANNEL_MEDICALUION = "Medicaluion";

    /**
     * payChannelId : Medicaluion
     * medical : {"referer":...,"url":...}
     * common : {"patientFlow":...,"bizTypeId":"TreatmentProcedureInsure","bizFlow":...}
     */

    private String payChannelId;
    /**
     * Both nested objects stay null until set, and nothing here ties which one is filled to the
     * value of payChannelId.
     */
    private Medical medical;
    private Common common;
    //第二个支付渠道ID
    private String secondPayChannelId;
    //第三个支付渠道ID
    private String thirdPayChannelId;

    public String getThirdPayChannelId() {
        return thirdPayChannelId;
    }

    public void setThirdPayChannelId(String thirdPayChannelId) {
        this.thirdPayChannelId = thirdPayChannelId;
    }

    public String getSecondPayChannelId() {
        return secondPayChannelId;
    }

    public void setSecondPayChannelId(String secondPayChannelId) {
        this.secondPayChannelId = secondPayChannelId;
    }

    public String getPayChannelId() {
        return payChannelId;
    }

    public void setPayChannelId(String payChannelId) {
        this.payChannelId = payChannelId;
    }

    public Common getCommon() {
        return common;
    }

    public void setCommon(Common common) {
        this.common = common;
    }

    public Medical getMedical() {
        return medical;
    }

    public void setMedical(Medical medical) {
        this.medical = medical;
    }

    /**
     * Static nested, so it holds no reference to an outer GetPayChannelRespEntity and can be
     * created on its own.
     */
    public static class Medical {
        /**
         * referer : 来源页面地址
         * url : 支付地址
         */

        private String referer;
        private String url;

        public String getReferer() {
            return referer;
        }

        public void setReferer(String referer) {
            this.referer = referer;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Also static nested. bizTypeId is free text, with TreatmentProcedureInsure as the sample
     * value, and no check limits it to that value.
     */
    public static class Common {
        /**
         * patientFlow : 患者流水号
         * bizTypeId : TreatmentProcedureInsure
         * bizFlow : 业务流水号
         */

        private String patientFlow;
        private String bizTypeId;
        private String bizFlow;

        public String getPatientFlow() {
            return patientFlow;
        }

        public void setPatientFlow(String patientFlow) {
            this.patientFlow = patientFlow;
        }

        public String getBizTypeId() {
            return bizTypeId;
        }

        public void setBizTypeId(String bizTypeId) {
            this.bizTypeId = bizTypeId;
        }

        public String getBizFlow() {
            return bizFlow;
        }

        public void setBizFlow(String bizFlow) {
            this.bizFlow = bizFlow;
        }
    }
}

/*
 * Carries one order's data as a flat serializable bean: identifiers, id/name pairs for order type,
 * delivery, payment and the three statuses, prices kept as text, invoice details, the harvest* and
 * delyDrug* contact fields, discount and goods lists, credit figures and the decoct fields. Each
 * accessor only reads or writes its own field. No method validates, derives or links values, so
 * keeping an id in step with its name, or the prices with one another, is up to whoever fills the
 * object. The nested Credits holds the balance, cap and ratio figures and is attached through
 * setCredits.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
    /**
     * Being static final with a literal value, this is a compile-time constant, so referencing
     * code gets the text Register copied in and must be recompiled if the value changes.
     */
    public static final String ORDERTYPE_REGISTER = "Register";

    /**
     * Fixed serialization version: keep it unchanged while field edits stay compatible, so that
     * Orders serialized earlier still deserialize.
     */
    private static final long serialVersionUID = -3382158827241319793L;
    /**
     * Kept apart from orderNo; neither is derived from the other here, so both must be set on
     * their own.
     */
    private String orderFlow;
    /**
     * 订单编号
     */
    private String orderNo;
    /**
     * Null until setRegisterFlow is called; nothing in this class ties it to ORDERTYPE_REGISTER or
     * to orderTypeId.
     */
    private String registerFlow;
    /**
     * 订单创建时间
     */
    private String orderDatetime;
    /**
     * 订单类型
     */
    private String orderTypeId;
    /**
     * Paired with orderTypeId only by name; setting one leaves the other unchanged, so a builder
     * must set both.
     */
    private String orderTypeName;
    /**
     * 配送方式
     */
    private String delyTypeId;
    /**
     * Same rule as the order type pair: setting delyTypeId does not refresh this name.
     */
    private String delyTypeName;
    /**
     * 支付方式
     */
    private String payTypeId;
    /**
     * Stored on its own, apart from payTypeId; a stale name survives an id change unless it is set
     * again.
     */
    private String payTypeName;
    /**
     * 订单状态
     */
    private String orderStatusId;
    /**
     * Mirrors orderStatusId only when the filler sets both together.
     */
    private String orderStatusName;
    /**
     * 配送状态
     */
    private String delyStatusId;
    /**
     * Independent of delyStatusId in code, like every other id/name pair in this class.
     */
    private String delyStatusName;
    /**
     * 支付状态
     */
    private String payStatusId;
    /**
     * Set separately from payStatusId; no lookup or check joins them.
     */
    private String payStatusName;
    /**
     * Prices are held as text, so arithmetic needs parsing by the caller, and a null or
     * non-numeric value passes through the setters untouched.
     */
    private String orderPrice;
    /**
     * Stored as given; it is not added into orderPrice or actualPrice here.
     */
    private String delyPrice;
    /**
     * Kept as a separate string from the privilegeInfos list; nothing sums that list into this
     * value.
     */
    private String privilegePrice;
    /**
     * Not computed from the other prices: setting orderPrice to 10.00 leaves actualPrice at
     * whatever value it held before.
     */
    private String actualPrice;
    /**
     * Separate from the remind field of OrderDetailRespEntity; the two are not synchronized.
     */
    private String remind;
    /**
     * 线下处方流水
     */
    private String offlineMrFlow;
    /**
     * 处方患者姓名
     */
    private String recipePatName;
    /**
     * 是否需要发票
     */
    private String needInvoice;
    /**
     * 发票类型
     */
    private String invoiceTypeId;
    /**
     * Set apart from invoiceTypeId; consistency between them depends on the filler.
     */
    private String invoiceTypeName;
    /**
     * 发票抬头
     */
    private String invoiceTitle;
    /**
     * 发票抬头类型
     */
    private String invoiceTitleTypeId;
    /**
     * Paired with invoiceTitleTypeId by name only, the same as the other id/name pairs.
     */
    private String invoiceTitleTypeName;
    /**
     * 发票内容
     */
    private String invoiceDuty;
    /**
     * 取件人流水
     */
    private String harvestFlow;
    /**
     * 取件人姓名
     */
    private String harvestName;
    /**
     * 取件人地址
     */
    private String harvestAddress;
    /**
     * 取件人电话
     */
    private String harvestPhone;
    /**
     * 取件人邮编
     */
    private String harvestZipcode;
    /**
     * 配送人流水
     */
    private String delyDrugFlow;
    /**
     * 配送人姓名
     */
    private String delyDrugName;
    /**
     * 配送人地址
     */
    private String delyDrugAddress;
    /**
     * 配送人电话
     */
    private String delyDrugPhone;
    /**
     * 配送人邮编
     */
    private String delyDrugZipcode;
    /**
     * Holds the list object passed to the setter, not a copy, so edits made through any reference
     * to it show up here; it is null until set.
     */
    private List<PrivilegeInfo> privilegeInfos;
    /**
     * Serializing an Order also writes this list's elements, so each element must be serializable
     * at runtime or writing fails with NotSerializableException.
     */
    private List<OrderGoods> goods;
    /**
     * 积分信息
     */
    private Credits credits;
    /**
     * 是否使用积分
     */
    private String creditsUseFlag;
    /**
     * 能使用积分换抵现的金额
     */
    private int creditsMoney;
    /**
     * 抵现需要消耗的积分
     */
    private int consumeCreditsPoint;
    /**
     * 此次可获得的积分
     */
    private int earnCreditsPoint;

    /**
     * 是否代煎
     */
    private String decoctFlag;

    /**
     * 代煎费
     */
    private String decoctPrice;

    /**
     * 代煎包装费
     */
    private String decoctPackPrice;

    /**
     * 代煎份数
     */
    private String decoctNum;


    public String getDecoctFlag() {
        return decoctFlag;
    }

    public void setDecoctFlag(String decoctFlag) {
        this.decoctFlag = decoctFlag;
    }

    public String getDecoctPrice() {
        return decoctPrice;
    }

    public void setDecoctPrice(String decoctPrice) {
        this.decoctPrice = decoctPrice;
    }

    public String getDecoctPackPrice() {
        return decoctPackPrice;
    }

    public void setDecoctPackPrice(String decoctPackPrice) {
        this.decoctPackPrice = decoctPackPrice;
    }

    public String getDecoctNum() {
        return decoctNum;
    }

    public void setDecoctNum(String decoctNum) {
        this.decoctNum = decoctNum;
    }

    /**
     * Returns null until setCredits is called, so reading balance or ratio through it needs a null
     * check first.
     */
    public Credits getCredits() {
        return credits;
    }

    public void setCredits(Credits credits) {
        this.credits = credits;
    }

    public String getCreditsUseFlag() {
        return creditsUseFlag;
    }

    public void setCreditsUseFlag(String creditsUseFlag) {
        this.creditsUseFlag = creditsUseFlag;
    }

    /**
     * Returns 0 when never set, because int fields default to 0; an unset value and an explicit
     * zero look the same.
     */
    public int getCreditsMoney() {
        return creditsMoney;
    }

    public void setCreditsMoney(int creditsMoney) {
        this.creditsMoney = creditsMoney;
    }

    /**
     * Like creditsMoney, this defaults to 0; no link to Credits.ratio is computed here.
     */
    public int getConsumeCreditsPoint() {
        return consumeCreditsPoint;
    }

    public void setConsumeCreditsPoint(int consumeCreditsPoint) {
        this.consumeCreditsPoint = consumeCreditsPoint;
    }

    /**
     * Stored as given; it is not derived from actualPrice or any other field.
     */
    public int getEarnCreditsPoint() {
        return earnCreditsPoint;
    }

    public void setEarnCreditsPoint(int earnCreditsPoint) {
        this.earnCreditsPoint = earnCreditsPoint;
    }

    public String getRecipePatName() {
        return recipePatName;
    }

    public void setRecipePatName(String recipePatName) {
        this.recipePatName = recipePatName;
    }

    public String getInvoiceTypeId() {
        return invoiceTypeId;
    }

    public void setInvoiceTypeId(String invoiceTypeId) {
        this.invoiceTypeId = invoiceTypeId;
    }

    public String getInvoiceTypeName() {
        return invoiceTypeName;
    }

    public void setInvoiceTypeName(String invoiceTypeName) {
        this.invoiceTypeName = invoiceTypeName;
    }

    public String getInvoiceTitleTypeId() {
        return invoiceTitleTypeId;
    }

    public void setInvoiceTitleTypeId(String invoiceTitleTypeId) {
        this.invoiceTitleTypeId = invoiceTitleTypeId;
    }

    public String getInvoiceTitleTypeName() {
        return invoiceTitleTypeName;
    }

    public void setInvoiceTitleTypeName(String invoiceTitleTypeName) {
        this.invoiceTitleTypeName = invoiceTitleTypeName;
    }

    public String getInvoiceDuty() {
        return invoiceDuty;
    }

    public void setInvoiceDuty(String invoiceDuty) {
        this.invoiceDuty = invoiceDuty;
    }

    /**
     * Returns only this Order's remind, never the wrapper's field of the same name.
     */
    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getOrderFlow() {
        return orderFlow;
    }

    public void setOrderFlow(String orderFlow) {
        this.orderFlow = orderFlow;
    }

    /**
     * Returns whatever was last set, or null; this class does not check it for uniqueness or
     * format.
     */
    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    public void setOrderDatetime(String orderDatetime) {
        this.orderDatetime = orderDatetime;
    }

    public String getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(String orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public void setOrderTypeName(String orderTypeName) {
        this.orderTypeName = orderTypeName;
    }

    public String getDelyTypeId() {
        return delyTypeId;
    }

    public void setDelyTypeId(String delyTypeId) {
        this.delyTypeId = delyTypeId;
    }

    public String getDelyTypeName() {
        return delyTypeName;
    }

    public void setDelyTypeName(String delyTypeName) {
        this.delyTypeName = delyTypeName;
    }

    public String getPayTypeId() {
        return payTypeId;
    }

    public void setPayTypeId(String payTypeId) {
        this.payTypeId = payTypeId;
    }

    public String getPayTypeName() {
        return payTypeName;
    }

    public void setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
    }

    public String getOrderStatusId() {
        return orderStatusId;
    }

    public void setOrderStatusId(String orderStatusId) {
        this.orderStatusId = orderStatusId;
    }

    public String getOrderStatusName() {
        return orderStatusName;
    }

    public void setOrderStatusName(String orderStatusName) {
        this.orderStatusName = orderStatusName;
    }

    public String getDelyStatusId() {
        return delyStatusId;
    }

    public void setDelyStatusId(String delyStatusId) {
        this.delyStatusId = delyStatusId;
    }

    public String getDelyStatusName() {
        return delyStatusName;
    }

    public void setDelyStatusName(String delyStatusName) {
        this.delyStatusName = delyStatusName;
    }

    public String getPayStatusId() {
        return payStatusId;
    }

    public void setPayStatusId(String payStatusId) {
        this.payStatusId = payStatusId;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    /**
     * Returns the raw text; callers that compare or add prices must parse it themselves.
     */
    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getDelyPrice() {
        return delyPrice;
    }

    public void setDelyPrice(String delyPrice) {
        this.delyPrice = delyPrice;
    }

    public String getPrivilegePrice() {
        return privilegePrice;
    }

    public void setPrivilegePrice(String privilegePrice) {
        this.privilegePrice = privilegePrice;
    }

    /**
     * Gives back the stored value even when the other prices have changed since it was set.
     */
    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getOfflineMrFlow() {
        return offlineMrFlow;
    }

    public void setOfflineMrFlow(String offlineMrFlow) {
        this.offlineMrFlow = offlineMrFlow;
    }

    public String getNeedInvoice() {
        return needInvoice;
    }

    public void setNeedInvoice(String needInvoice) {
        this.needInvoice = needInvoice;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getHarvestFlow() {
        return harvestFlow;
    }

    public void setHarvestFlow(String harvestFlow) {
        this.harvestFlow = harvestFlow;
    }

    public String getHarvestName() {
        return harvestName;
    }

    public void setHarvestName(String harvestName) {
        this.harvestName = harvestName;
    }

    public String getHarvestAddress() {
        return harvestAddress;
    }

    public void setHarvestAddress(String harvestAddress) {
        this.harvestAddress = harvestAddress;
    }

    public String getHarvestPhone() {
        return harvestPhone;
    }

    public void setHarvestPhone(String harvestPhone) {
        this.harvestPhone = harvestPhone;
    }

    public String getHarvestZipcode() {
        return harvestZipcode;
    }

    public void setHarvestZipcode(String harvestZipcode) {
        this.harvestZipcode = harvestZipcode;
    }

    public String getDelyDrugFlow() {
        return delyDrugFlow;
    }

    public void setDelyDrugFlow(String delyDrugFlow) {
        this.delyDrugFlow = delyDrugFlow;
    }

    public String getDelyDrugName() {
        return delyDrugName;
    }

    public void setDelyDrugName(String delyDrugName) {
        this.delyDrugName = delyDrugName;
    }

    public String getDelyDrugAddress() {
        return delyDrugAddress;
    }

    public void setDelyDrugAddress(String delyDrugAddress) {
        this.delyDrugAddress = delyDrugAddress;
    }

    public String getDelyDrugPhone() {
        return delyDrugPhone;
    }

    public void setDelyDrugPhone(String delyDrugPhone) {
        this.delyDrugPhone = delyDrugPhone;
    }

    public String getDelyDrugZipcode() {
        return delyDrugZipcode;
    }

    public void setDelyDrugZipcode(String delyDrugZipcode) {
        this.delyDrugZipcode = delyDrugZipcode;
    }

    /**
     * Returns the stored list itself, or null if setPrivilegeInfos was never called.
     */
    public List<PrivilegeInfo> getPrivilegeInfos() {
        return privilegeInfos;
    }

    public void setPrivilegeInfos(List<PrivilegeInfo> privilegeInfos) {
        this.privilegeInfos = privilegeInfos;
    }

    /**
     * Returns the same list object the setter received, or null when unset, not an empty list.
     */
    public List<OrderGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoods> goods) {
        this.goods = goods;
    }

    /**
     * Serializable, so an Order that holds one can still be written out; its three int fields
     * default to 0 when unset, and the class does no arithmetic with them.
     */
    public static class Credits implements Serializable {

        /**
         * 患者积分
         */
        private int patientCredits;
        /**
         * 最大抵现金额
         */
        private int maxCreditsMoney;
        /**
         * 积分与金额的换算比例
         */
        private int ratio;

        public int getPatientCredits() {
            return patientCredits;
        }

        public void setPatientCredits(int patientCredits) {
            this.patientCredits = patientCredits;
        }

        /**
         * Returned as stored; nothing here caps creditsMoney on Order against this value.
         */
        public int getMaxCreditsMoney() {
            return maxCreditsMoney;
        }

        public void setMaxCreditsMoney(int maxCreditsMoney) {
            this.maxCreditsMoney = maxCreditsMoney;
        }

        /**
         * Can be 0 when never set, so any division by the ratio must guard against zero first.
         */
        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }
    }
}

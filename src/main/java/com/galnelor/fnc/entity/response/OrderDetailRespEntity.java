/*
 * Bundles one Order for a detail view together with flags and option lists: which status and
 * buttons to show, the delivery choices with the payment types grouped under each, whether
 * delivery, payment, harvest, drugstore and invoice may be changed, a destination, and an optional
 * notice alert. Every accessor only stores or returns its field, so the flag strings, several
 * documented as 0/1, are interpreted by callers. DelyTypes and PayTypesBean are serializable while
 * the outer class, InvoiceTitleTypesBean and NotifAlertInfo are plain beans.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the Order by reference; setOrder does not copy it, so later changes to that Order are seen
 * through getOrder.
 */
public class OrderDetailRespEntity {
    private Order order;
    /**
     * Payment options are nested inside each DelyTypes entry rather than kept in one flat list;
     * the list is null until set.
     */
    private List<DelyTypes> delyTypes;
    /**
     * Kept as a string flag; nothing here checks it against the Order's status fields.
     */
    private String showStatus;
    /**
     * Read independently of payStatusId on the wrapped Order; the two are not reconciled in code.
     */
    private String showPayButton;
    /**
     * Set on its own, separate from the pay and cancel flags; no rule here makes them exclude each
     * other.
     */
    private String showConfirmButton;
    /**
     * A free string, with no values enforced by this class.
     */
    private String showCancelButton;
    /**
     * Distinct from Order.remind; setting one does not change the other.
     */
    private String remind;
    //订单取消后是否需要评论 0否 1是
    private String needEval;
    //积分编辑滑块  0时不可编辑
    private String creditsEditFlag;

    /*是否可以修改配送方式*/
    private String canChangeDelyType;//0不可编辑     1可编辑
    //是否可以修改支付方式
    private String canChangePayType;//0不可编辑     1可编辑
    //是否可以修改取件地址
    private String canChangeHarvest;//0不可编辑     1可编辑
    //是否可以修改取件药店
    private String canChangeDrugstore;//0不可编辑     1可编辑

    /**
     * 是否可以提交
     */
    private String canCommit;
    /**
     * 是否允许自行修改发票：1允许，0不允许
     */
    private String invoiceModFlag;
    /**
     * Each entry pairs an id with a name; nothing here matches these ids against the Order's
     * invoiceTitleTypeId.
     */
    private List<InvoiceTitleTypesBean> invoiceTitleTypes;
    /**
     * 跳转目标  order 订单页面   visit 问诊页
     */
    private String dest;

    /**
     * Same flag as in OrdersBean, but the two classes share no code, so each must be filled
     * separately.
     */
    private String showBuyAgain;

    /**
     * 订单提示内容
     */
    private String orderNotifContent;

    /**
     * A string flag, not a boolean; notifAlertInfo may still be null while this is set, since no
     * rule links the two.
     */
    private String shouldShowNotifAlert;
    /**
     * Null until set; readers should check it before use even when shouldShowNotifAlert is
     * present.
     */
    private NotifAlertInfo notifAlertInfo;

    public String getCreditsEditFlag() {
        return creditsEditFlag;
    }

    public void setCreditsEditFlag(String creditsEditFlag) {
        this.creditsEditFlag = creditsEditFlag;
    }

    public String getOrderNotifContent() {
        return orderNotifContent;
    }

    public void setOrderNotifContent(String orderNotifContent) {
        this.orderNotifContent = orderNotifContent;
    }

    public String getShouldShowNotifAlert() {
        return shouldShowNotifAlert;
    }

    public void setShouldShowNotifAlert(String shouldShowNotifAlert) {
        this.shouldShowNotifAlert = shouldShowNotifAlert;
    }

    /**
     * Returns the stored object or null, never a default instance.
     */
    public NotifAlertInfo getNotifAlertInfo() {
        return notifAlertInfo;
    }

    public void setNotifAlertInfo(NotifAlertInfo notifAlertInfo) {
        this.notifAlertInfo = notifAlertInfo;
    }

    public String getDest() {
        return dest;
    }

    public void setDest(String dest) {
        this.dest = dest;
    }

    public String getShowBuyAgain() {
        return showBuyAgain;
    }

    public void setShowBuyAgain(String showBuyAgain) {
        this.showBuyAgain = showBuyAgain;
    }

    public String getInvoiceModFlag() {
        return invoiceModFlag;
    }

    public void setInvoiceModFlag(String invoiceModFlag) {
        this.invoiceModFlag = invoiceModFlag;
    }

    public List<InvoiceTitleTypesBean> getInvoiceTitleTypes() {
        return invoiceTitleTypes;
    }

    public void setInvoiceTitleTypes(List<InvoiceTitleTypesBean> invoiceTitleTypes) {
        this.invoiceTitleTypes = invoiceTitleTypes;
    }

    public String getCanChangeDelyType() {
        return canChangeDelyType;
    }

    public void setCanChangeDelyType(String canChangeDelyType) {
        this.canChangeDelyType = canChangeDelyType;
    }

    public String getCanChangePayType() {
        return canChangePayType;
    }

    public void setCanChangePayType(String canChangePayType) {
        this.canChangePayType = canChangePayType;
    }

    public String getCanChangeHarvest() {
        return canChangeHarvest;
    }

    public void setCanChangeHarvest(String canChangeHarvest) {
        this.canChangeHarvest = canChangeHarvest;
    }

    public String getCanChangeDrugstore() {
        return canChangeDrugstore;
    }

    public void setCanChangeDrugstore(String canChangeDrugstore) {
        this.canChangeDrugstore = canChangeDrugstore;
    }

    public String getCanCommit() {
        return canCommit;
    }

    public void setCanCommit(String canCommit) {
        this.canCommit = canCommit;
    }

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    /**
     * Returns the list itself, so a caller that changes it changes this response.
     */
    public List<DelyTypes> getDelyTypes() {
        return delyTypes;
    }

    public void setDelyTypes(List<DelyTypes> delyTypes) {
        this.delyTypes = delyTypes;
    }

    public String getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(String showStatus) {
        this.showStatus = showStatus;
    }

    public String getShowPayButton() {
        return showPayButton;
    }

    public void setShowPayButton(String showPayButton) {
        this.showPayButton = showPayButton;
    }

    public String getShowConfirmButton() {
        return showConfirmButton;
    }

    public void setShowConfirmButton(String showConfirmButton) {
        this.showConfirmButton = showConfirmButton;
    }

    public String getShowCancelButton() {
        return showCancelButton;
    }

    public void setShowCancelButton(String showCancelButton) {
        this.showCancelButton = showCancelButton;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public String getNeedEval() {
        return needEval;
    }

    public void setNeedEval(String needEval) {
        this.needEval = needEval;
    }

    /**
     * Declares its own serialization version, so its serialized form stays stable while field
     * edits remain compatible.
     */
    public static class DelyTypes implements Serializable {
        private static final long serialVersionUID = 9050733349415050143L;
        private String delyTypeId;
        private String delyTypeName;
        /**
         * Null or empty means no payment types are offered under this delivery type.
         */
        private List<PayTypesBean> payTypes;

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

        public List<PayTypesBean> getPayTypes() {
            return payTypes;
        }

        public void setPayTypes(List<PayTypesBean> payTypes) {
            this.payTypes = payTypes;
        }

        /**
         * Field order does not affect serialization; the version constant sits after the fields
         * with no effect on the form.
         */
        public static class PayTypesBean implements Serializable {
            /**
             * 支付类型ID
             */
            private String payTypeId;
            private String payTypeName;
            private static final long serialVersionUID = -6543522472862055175L;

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

        }
    }

    /**
     * Not serializable, unlike DelyTypes; it only carries an id/name pair.
     */
    public static class InvoiceTitleTypesBean {
        private String invoiceTitleTypeId;
        private String invoiceTitleTypeName;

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
    }

    /**
     * Three strings with no rule tying the short content to the full content.
     */
    public static class NotifAlertInfo {
        private String notifAlertContent;
        private String notifAlertFullContent;
        /**
         * The accessors keep the lowercase p, so the bean property is named notifAlertphoneNum
         * exactly; renaming the field or the accessors alone breaks that pairing.
         */
        private String notifAlertphoneNum;

        public String getNotifAlertContent() {
            return notifAlertContent;
        }

        public void setNotifAlertContent(String notifAlertContent) {
            this.notifAlertContent = notifAlertContent;
        }

        public String getNotifAlertphoneNum() {
            return notifAlertphoneNum;
        }

        public void setNotifAlertphoneNum(String notifAlertphoneNum) {
            this.notifAlertphoneNum = notifAlertphoneNum;
        }

        public String getNotifAlertFullContent() {
            return notifAlertFullContent;
        }

        public void setNotifAlertFullContent(String notifAlertFullContent) {
            this.notifAlertFullContent = notifAlertFullContent;
        }
    }
}

/*
 * Wraps one Order with a destination and display flags, such as for an entry in an order list. The
 * fields match part of OrderDetailRespEntity, but the two classes share no code, so the same flag
 * must be set on each. Every accessor only stores or returns its field.
 */
package com.galnelor.fnc.entity.response;

public class OrdersBean {

    /**
     * One of the two dest values named here; setDest accepts any string, so comparing against
     * these constants is left to readers.
     */
    public static final String DEST_TYPE_ORDER = "order";

    /**
     * Compared by string equality like DEST_TYPE_ORDER; case and spelling must match exactly.
     */
    public static final String DEST_TYPE_VISIT = "visit";

    private String dest;
    private String showBuyAgain;
    /**
     * Stored by reference, not copied, so it may be the same Order object another wrapper holds.
     */
    private Order order;
    private String showStatus;
    private String showPayButton;
    private String showConfirmButton;
    private String showCancelButton;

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

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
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


}

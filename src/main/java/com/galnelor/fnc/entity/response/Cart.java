/*
 * One line of a shopping cart as read from a response: the item's identifiers, name, spec, maker,
 * price and flags, plus an amount and a checked state. Only totalAmount and checked have setters,
 * so these two are the fields the client can change after reading; everything else stays as
 * received.
 */
package com.galnelor.fnc.entity.response;

public class Cart {
    private String cartFlow;
    private String factoryName;
    private String flag;
    /**
     * isSoldOut and flag are kept as strings, not booleans, so any test on them is a text
     * comparison.
     */
    private String isSoldOut;
    private String itemCode;
    private String itemFlow;
    private String itemName;
    private String itemSpec;
    private String medPackPrice;
    private String recipeTypeId;
    private int sellMaxNumber;
    private String tmpTypeId;
    private int totalAmount;
    /**
     * Defaults to false until setChecked is called, unless the incoming data sets it.
     */
    private boolean checked;

    public String getCartFlow() {
        return cartFlow;
    }

    public String getFactoryName() {
        return factoryName;
    }

    public String getFlag() {
        return flag;
    }

    public String getIsSoldOut() {
        return isSoldOut;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getItemFlow() {
        return itemFlow;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemSpec() {
        return itemSpec;
    }

    public String getMedPackPrice() {
        return medPackPrice;
    }

    public String getRecipeTypeId() {
        return recipeTypeId;
    }

    public int getSellMaxNumber() {
        return sellMaxNumber;
    }

    public String getTmpTypeId() {
        return tmpTypeId;
    }

    public int getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(int totalAmount) {
        this.totalAmount = totalAmount;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}

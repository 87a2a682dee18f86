package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * The cart of the older API (cartList): one row per medicine in the cart.
 */
public class ShopCartEntity extends BaseResponseEntity {

    private List<CartListBean> cartList;

    public List<CartListBean> getCartList() {
        return cartList;
    }

    public static class CartListBean {
        private String cartFlow;
        private String itemFlow;
        private String itemCode;
        private String itemName;
        private String itemSpec;
        private String factoryName;
        // unit price as text, e.g. "12.50"
        private String medPackPrice;
        // "1" prescription, "2" none, "3" over the counter
        private String recipeTypeId;
        // "Y": can be bought; anything else shows the row as invalid
        private String flag;
        // "N": taken off sale
        private String recordStatus;
        private Integer sellMaxNumber;
        private Integer totalAmount;
        // the row's selection on the cart screen; not part of the answer
        private transient boolean checked;

        public String getCartFlow() {
            return cartFlow;
        }

        public String getItemFlow() {
            return itemFlow;
        }

        public String getItemCode() {
            return itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public String getItemSpec() {
            return itemSpec;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public String getMedPackPrice() {
            return medPackPrice;
        }

        public String getRecipeTypeId() {
            return recipeTypeId;
        }

        public String getFlag() {
            return flag;
        }

        public String getRecordStatus() {
            return recordStatus;
        }

        public Integer getSellMaxNumber() {
            return sellMaxNumber;
        }

        public Integer getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(Integer totalAmount) {
            this.totalAmount = totalAmount;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

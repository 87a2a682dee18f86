/*
 * Carries an order's payment details on top of the fields inherited from BaseResponseEntity: a
 * payable flag and reminder text, the medicine lines, the applied privileges and four price
 * amounts. It only stores and returns values, and it computes no price.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class OrderInfoEntity extends BaseResponseEntity {

    /**
     * isPayable : 是否可继续支付1-是，无此字段或0-否
     * payRemind :
     * recipeMedList : [{"medName":"三七粉","medTotalNums":"2.0","medUnit":"瓶"},{"medName":"穿心莲滴丸","medTotalNums":"1.0","medUnit":"支"}]
     * privilegeInfos : [{"flag":"1","privilegeName":"优惠1","privilegeSource":"来源1"},{"flag":"2","privilegeName":"优惠2","privilegeSource":"来源2"}]
     * privilegePrice : 20
     * recipePrice : 220
     * delyPrice : 10
     * totalPrice : 210
     */

    private String isPayable;
    private String payRemind;
    /**
     * The setters keep the given list references and the getters hand the same lists back, so a
     * change made through either side shows in this object.
     */
    private List<RecipeMedicine> recipeMedList;
    private List<PrivilegeInfo> privilegeInfos;
    /**
     * The four amounts are boxed Doubles, so each is null until set and must be checked before
     * arithmetic; nothing here ties totalPrice to the other three.
     */
    private Double privilegePrice;
    private Double recipePrice;
    private Double delyPrice;
    private Double totalPrice;

    public String getIsPayable() {
        return isPayable;
    }

    public void setIsPayable(String isPayable) {
        this.isPayable = isPayable;
    }

    public String getPayRemind() {
        return payRemind;
    }

    public void setPayRemind(String payRemind) {
        this.payRemind = payRemind;
    }

    public List<RecipeMedicine> getRecipeMedList() {
        return recipeMedList;
    }

    public void setRecipeMedList(List<RecipeMedicine> recipeMedList) {
        this.recipeMedList = recipeMedList;
    }

    public List<PrivilegeInfo> getPrivilegeInfos() {
        return privilegeInfos;
    }

    public void setPrivilegeInfos(List<PrivilegeInfo> privilegeInfos) {
        this.privilegeInfos = privilegeInfos;
    }

    public Double getPrivilegePrice() {
        return privilegePrice;
    }

    public void setPrivilegePrice(Double privilegePrice) {
        this.privilegePrice = privilegePrice;
    }

    public Double getRecipePrice() {
        return recipePrice;
    }

    public void setRecipePrice(Double recipePrice) {
        this.recipePrice = recipePrice;
    }

    public Double getDelyPrice() {
        return delyPrice;
    }

    public void setDelyPrice(Double delyPrice) {
        this.delyPrice = delyPrice;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }
}

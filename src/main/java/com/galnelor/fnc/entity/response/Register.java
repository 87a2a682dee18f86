/*
 * Registration record with hospital, doctor, patient, schedule, price, status and evaluation
 * fields, all kept as strings and read through getters only. Prices and flags are text too, so
 * callers parse or compare them. Two alias getters return existing fields unchanged.
 */
package com.galnelor.fnc.entity.response;

public class Register {
    /**
     * canCreateOrder and the isShow* fields are flags stored as text; this class defines none of
     * their allowed values.
     */
    private String canCreateOrder;
    private String dynamicKey;
    private String evalStatusId;
    private String evalStatusName;
    private String hosName;
    private String isShowConfirmRecipe;
    private String isShowContinueInquiry;
    private String isShowEval;
    private String isShowEvalDialog;
    private String isShowExit;
    private String orgName;
    private String patientLinkName;
    /**
     * Prices are strings, so summing or comparing them needs parsing first, and they are null when
     * absent.
     */
    private String recipePrice;
    private String registerDateTime;
    private String registerFlow;
    private String registerNo;
    private String registerPrice;
    private String registerTypeId;
    private String registerTypeName;
    private String schFlow;
    /**
     * Status and evaluation state are each kept as a separate id and name string pair.
     */
    private String statusId;
    private String statusName;
    private String titleName;
    private String userFlow;
    private String userHeadImg;
    private String userName;
    private String videoType;

    public String getCanCreateOrder() {
        return canCreateOrder;
    }

    public String getDynamicKey() {
        return dynamicKey;
    }

    public String getEvalStatusId() {
        return evalStatusId;
    }

    public String getEvalStatusName() {
        return evalStatusName;
    }

    public String getHosName() {
        return hosName;
    }

    public String getIsShowConfirmRecipe() {
        return isShowConfirmRecipe;
    }

    public String getIsShowContinueInquiry() {
        return isShowContinueInquiry;
    }

    public String getIsShowEval() {
        return isShowEval;
    }

    public String getIsShowEvalDialog() {
        return isShowEvalDialog;
    }

    public String getIsShowExit() {
        return isShowExit;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getPatientLinkName() {
        return patientLinkName;
    }

    public String getRecipePrice() {
        return recipePrice;
    }

    public String getRegisterDateTime() {
        return registerDateTime;
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public String getRegisterNo() {
        return registerNo;
    }

    public String getRegisterPrice() {
        return registerPrice;
    }

    public String getRegisterTypeId() {
        return registerTypeId;
    }

    public String getRegisterTypeName() {
        return registerTypeName;
    }

    public String getSchFlow() {
        return schFlow;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getStatusName() {
        return statusName;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getUserFlow() {
        return userFlow;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideoType() {
        return videoType;
    }

    /**
     * The older screens name patientLinkName and registerDateTime patientName and registerDate.
     * payStatusId is the payment state ("Payed", ...) that the older visit list reads.
     */
    private String payStatusId;

    /**
     * Has no field of its own; it returns patientLinkName, so both getters always agree.
     */
    public String getPatientName() {
        return patientLinkName;
    }

    /**
     * Likewise returns registerDateTime unchanged; no date parsing or formatting happens here.
     */
    public String getRegisterDate() {
        return registerDateTime;
    }

    /**
     * Unlike the two aliases, this reads its own field, which no method in this class sets or
     * derives.
     */
    public String getPayStatusId() {
        return payStatusId;
    }
}

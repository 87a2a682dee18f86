/*
 * Describes one advice record. It holds a confirmation status, register and recipe identifiers,
 * four item lists, a list of RecipeMedicine entries and a nested AdviceMr record of short text
 * fields and id/content pairs. Every field is private and has a plain getter and setter, so the
 * class stores data and runs no logic. Each list setter keeps the list reference it is given, so a
 * list stays null until it is set. The status is kept both as an id and as a display name, and the
 * four id strings it may take are declared as constants.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

@SuppressWarnings("ALL")
public class Advice {

    /**
     * No annotation or check links confirmStatusId to these four values, so any string can be
     * stored there. Compare against these constants rather than against literal text.
     */
    public static final String CONFIRM_STATUS_UNCONFIRM = "UnConfirm"; //未确认
    public static final String CONFIRM_STATUS_CONFIRMED = "Confirmed";//已确认
    public static final String CONFIRM_STATUS_USED = "Used";//已完成
    public static final String CONFIRM_STATUS_EXPIRED = "Expired";//已过期（处方）

    private String registerFlow;//注册流水
    private String confirmStatusId;//确认状态Id
    private String confirmStatusName;//确认状态Name
    /**
     * Kept as a string, not a boolean, so it must be compared as text, and null means it was never
     * set.
     */
    private String containDTP;//是否包含DTP标签
    private String registerTypeId;//挂号类型id（门诊/院边店）
    private String registerTypeName;//挂号类型名称
    private String registerDate;//open time
    private String recipeFlow;//处方流水号

    /**
     * The medicine, technical-check, material and examination items are kept as four separate
     * lists, and any of them may be null.
     */
    private List<VisitAdviceRecipe> adviceRecipeList;//药品
    private List<MedicalCheck> checkList;//医技
    /**
     * Materials reuse the nested VisitAdviceRecipeMed type instead of a type of their own, so they
     * have the same shape as medicine entries.
     */
    private List<VisitAdviceRecipe.VisitAdviceRecipeMed> materialList;//材料
    private List<MedicalCheck> examineList;//检查

    /**
     * A flag held as a plain string with no constants; the class does not define what values it
     * may take.
     */
    private String canCreateOrder;

    /**
     * A separate list from adviceRecipeList and of a different element type, RecipeMedicine.
     * Setting one of the two does not change the other.
     */
    private List<RecipeMedicine> advices;

    /**
     * A nested AdviceMr object, which is null until the setter is called.
     */
    private AdviceMr mr;

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
    }

    public String getConfirmStatusId() {
        return confirmStatusId;
    }

    public void setConfirmStatusId(String confirmStatusId) {
        this.confirmStatusId = confirmStatusId;
    }

    public String getConfirmStatusName() {
        return confirmStatusName;
    }

    public void setConfirmStatusName(String confirmStatusName) {
        this.confirmStatusName = confirmStatusName;
    }

    public String getContainDTP() {
        return containDTP;
    }

    public void setContainDTP(String containDTP) {
        this.containDTP = containDTP;
    }

    public String getRegisterTypeId() {
        return registerTypeId;
    }

    public void setRegisterTypeId(String registerTypeId) {
        this.registerTypeId = registerTypeId;
    }

    public String getRegisterTypeName() {
        return registerTypeName;
    }

    public void setRegisterTypeName(String registerTypeName) {
        this.registerTypeName = registerTypeName;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public String getRecipeFlow() {
        return recipeFlow;
    }

    public void setRecipeFlow(String recipeFlow) {
        this.recipeFlow = recipeFlow;
    }

    public List<VisitAdviceRecipe> getAdviceRecipeList() {
        return adviceRecipeList;
    }

    public void setAdviceRecipeList(List<VisitAdviceRecipe> adviceRecipeList) {
        this.adviceRecipeList = adviceRecipeList;
    }

    public List<MedicalCheck> getCheckList() {
        return checkList;
    }

    public void setCheckList(List<MedicalCheck> checkList) {
        this.checkList = checkList;
    }

    public List<VisitAdviceRecipe.VisitAdviceRecipeMed> getMaterialList() {
        return materialList;
    }

    public void setMaterialList(List<VisitAdviceRecipe.VisitAdviceRecipeMed> materialList) {
        this.materialList = materialList;
    }

    public List<MedicalCheck> getExamineList() {
        return examineList;
    }

    public void setExamineList(List<MedicalCheck> examineList) {
        this.examineList = examineList;
    }

    public String getCanCreateOrder() {
        return canCreateOrder;
    }

    public void setCanCreateOrder(String canCreateOrder) {
        this.canCreateOrder = canCreateOrder;
    }

    public List<RecipeMedicine> getAdvices() {
        return advices;
    }

    public void setAdvices(List<RecipeMedicine> advices) {
        this.advices = advices;
    }

    public AdviceMr getMr() {
        return mr;
    }

    public void setMr(AdviceMr mr) {
        this.mr = mr;
    }

    /**
     * A static nested class, so it can be built without an Advice instance. Like the outer class
     * it has only private string fields with matching getters and setters.
     */
    public static class AdviceMr {
        private String zs;
        private String zd;
        private String yz;
        private String cc;

        /**
         * The symptom, allergy and genetic data are each stored as an id string plus a free-text
         * content string. Neither part is checked against the other.
         */
        private String sympSiteId;
        private String sympDescId;
        private String sympInteId;
        private String sympContent;

        private String allergyId;
        private String allergyContent;

        private String geneticId;
        private String geneticContent;


        public String getZs() {
            return zs;
        }

        public void setZs(String zs) {
            this.zs = zs;
        }

        public String getZd() {
            return zd;
        }

        public void setZd(String zd) {
            this.zd = zd;
        }

        public String getYz() {
            return yz;
        }

        public void setYz(String yz) {
            this.yz = yz;
        }

        public String getCc() {
            return cc;
        }

        public void setCc(String cc) {
            this.cc = cc;
        }

        public String getSympSiteId() {
            return sympSiteId;
        }

        public void setSympSiteId(String sympSiteId) {
            this.sympSiteId = sympSiteId;
        }

        public String getSympDescId() {
            return sympDescId;
        }

        public void setSympDescId(String sympDescId) {
            this.sympDescId = sympDescId;
        }

        public String getSympInteId() {
            return sympInteId;
        }

        public void setSympInteId(String sympInteId) {
            this.sympInteId = sympInteId;
        }

        public String getSympContent() {
            return sympContent;
        }

        public void setSympContent(String sympContent) {
            this.sympContent = sympContent;
        }

        public String getAllergyId() {
            return allergyId;
        }

        public void setAllergyId(String allergyId) {
            this.allergyId = allergyId;
        }

        public String getAllergyContent() {
            return allergyContent;
        }

        public void setAllergyContent(String allergyContent) {
            this.allergyContent = allergyContent;
        }

        public String getGeneticId() {
            return geneticId;
        }

        public void setGeneticId(String geneticId) {
            this.geneticId = geneticId;
        }

        public String getGeneticContent() {
            return geneticContent;
        }

        public void setGeneticContent(String geneticContent) {
            this.geneticContent = geneticContent;
        }

    }

}

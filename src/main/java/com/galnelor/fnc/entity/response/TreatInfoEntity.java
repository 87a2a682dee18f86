/*
 * Models the treatment details of one visit: registration identifiers, type and date, a
 * prescription number, two status code strings, the prescribed RecipeMedicine list, a consultation
 * record (Cc), a medical record (Mr) and a total amount. Every field is plain state behind a
 * getter and setter with no checks or conversion, so whatever a setter or deserializer stores is
 * returned unchanged, nulls included. Cc and Mr are nested inside it and are read and replaced
 * through getCc/setCc and getMr/setMr.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

/**
 * The coded flags are strings, not numbers or enums: containDTP holds "1" or "0" and confirmStatus
 * holds "01", "02" or "00", so checks need string equality, and "1" does not equal "01".
 */
public class TreatInfoEntity extends BaseResponseEntity {

    //就诊流水号
    private String registerFlow;

    //就诊类型编码
    private String registerTypeId;

    //就诊类型名称
    private String registerTypeName;

    //就诊日期
    private String registerDate;

    //处方笺流水号
    private String recipeFlow;

    //是否包含地址加点 1是 0否
    private String containDTP;

    //订单确认的医保选择：01：普通医保；02：慢病医保；00：不使用
    private String confirmStatus;

    /**
     * getAdvices returns this list by reference, so changes to the returned list show up in this
     * entity; it is null until it is set.
     */
    private List<RecipeMedicine> advices;

    //就诊信息
    private Cc cc;

    //病历信息
    private Mr mr;

    //总价格
    private Double totalAmount;

    /**
     * A non-static inner class, so every Cc carries a hidden reference to an enclosing
     * TreatInfoEntity, and code outside this class must create one as outer.new Cc(). Allergy and
     * family history each come as a pair of a name and a free-text content field.
     */
    public class Cc {
        //过敏史
        private String allergyName;

        //过敏史描述
        private String allergyContent;

        //家族病史
        private String geneticName;

        //家族病史描述
        private String geneticContent;

        //主诉信息vlue
        private String sympContent;

        //症状描述
        private String sympDescName;

        //症状性质
        private String sympInteName;

        //症状部位
        private String sympSiteName;

        public String getAllergyContent() {
            return allergyContent;
        }

        public void setAllergyContent(String allergyContent) {
            this.allergyContent = allergyContent;
        }

        public String getAllergyName() {
            return allergyName;
        }

        public void setAllergyName(String allergyName) {
            this.allergyName = allergyName;
        }

        public String getGeneticContent() {
            return geneticContent;
        }

        public void setGeneticContent(String geneticContent) {
            this.geneticContent = geneticContent;
        }

        public String getGeneticName() {
            return geneticName;
        }

        public void setGeneticName(String geneticName) {
            this.geneticName = geneticName;
        }

        public String getSympContent() {
            return sympContent;
        }

        public void setSympContent(String sympContent) {
            this.sympContent = sympContent;
        }

        public String getSympDescName() {
            return sympDescName;
        }

        public void setSympDescName(String sympDescName) {
            this.sympDescName = sympDescName;
        }

        public String getSympInteName() {
            return sympInteName;
        }

        public void setSympInteName(String sympInteName) {
            this.sympInteName = sympInteName;
        }

        public String getSympSiteName() {
            return sympSiteName;
        }

        public void setSympSiteName(String sympSiteName) {
            this.sympSiteName = sympSiteName;
        }
    }

    /**
     * Also a non-static inner class bound to an enclosing TreatInfoEntity; its three strings zs,
     * zd and yz carry no format rules here.
     */
    public class Mr {
        //症状描述
        private String zs;

        //诊断
        private String zd;

        //处置
        private String yz;

        public String getYz() {
            return yz;
        }

        public void setYz(String yz) {
            this.yz = yz;
        }

        public String getZd() {
            return zd;
        }

        public void setZd(String zd) {
            this.zd = zd;
        }

        public String getZs() {
            return zs;
        }

        public void setZs(String zs) {
            this.zs = zs;
        }
    }

    public String getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(String registerFlow) {
        this.registerFlow = registerFlow;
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

    public String getContainDTP() {
        return containDTP;
    }

    public void setContainDTP(String containDTP) {
        this.containDTP = containDTP;
    }

    public String getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(String confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public List<RecipeMedicine> getAdvices() {
        return advices;
    }

    public void setAdvices(List<RecipeMedicine> advices) {
        this.advices = advices;
    }

    /**
     * Returns the stored Cc itself, so setters called on it change this entity's data.
     */
    public Cc getCc() {
        return cc;
    }

    public void setCc(Cc cc) {
        this.cc = cc;
    }

    public Mr getMr() {
        return mr;
    }

    public void setMr(Mr mr) {
        this.mr = mr;
    }

    /**
     * This is a boxed Double, so it is null when never set, and unboxing that into a double throws
     * NullPointerException.
     */
    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

}

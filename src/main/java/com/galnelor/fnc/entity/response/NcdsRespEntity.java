/*
 * Describes a medication order form: one order with its chosen drug, dose and frequency, plus the
 * choice lists of frequencies, drugs and hospitals that go with it. Three nested static classes
 * model the order, a frequency option and a drug option. Their item and frequency fields share
 * names, so a chosen option's values can be moved into the order by matching getter and setter
 * pairs. No class here copies anything itself; every field is assigned only through a setter and
 * stays null until then.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class NcdsRespEntity {

    /**
     * ncdsInfo : {"orderFlow":"","patientFlow":"","registerFlow":"","offlineMrFlow":"","patientLinkFlow":"","itemFlow":"","itemCode":"","itemName":"","itemSpec":"","doseAmount":"","doseUnitId":"","doseUnitName":"","adviceFreqId":"","adviceFreqName":""}
     * adviceFreqs : [{"adviceFreqId":"","adviceFreqName":""}]
     * medItems : [{"itemFlow":"","itemCode":"","itemName":"","itemSpec":"","doseAmount":"","doseUnitId":"","doseUnitName":"","adviceFreqId":"","adviceFreqName":""}]
     */

    private NcdsInfoBean ncdsInfo;
    /**
     * Frequency options offered alongside the order; null until setAdviceFreqs runs.
     */
    private List<AdviceFreqsBean> adviceFreqs;
    /**
     * Drug options for the same form; each entry carries its own dose and frequency fields.
     */
    private List<MedItemsBean> medItems;
    /**
     * Reuses the Hospital type that HosAndDocListEntity also uses for its selectable list.
     */
    private List<Hospital> hospitals;

    public NcdsInfoBean getNcdsInfo() {
        return ncdsInfo;
    }

    public void setNcdsInfo(NcdsInfoBean ncdsInfo) {
        this.ncdsInfo = ncdsInfo;
    }

    public List<AdviceFreqsBean> getAdviceFreqs() {
        return adviceFreqs;
    }

    /**
     * The setters store the list reference directly without copying it, so later changes made by
     * the caller show through here.
     */
    public void setAdviceFreqs(List<AdviceFreqsBean> adviceFreqs) {
        this.adviceFreqs = adviceFreqs;
    }

    public List<MedItemsBean> getMedItems() {
        return medItems;
    }

    public void setMedItems(List<MedItemsBean> medItems) {
        this.medItems = medItems;
    }

    public List<Hospital> getHospitals() {
        return hospitals;
    }

    public void setHospitals(List<Hospital> hospitals) {
        this.hospitals = hospitals;
    }

    /**
     * Order details: several Flow strings for the order, patient, registration, offline record and
     * visiting person, then the chosen drug's item, dose and frequency fields, then the
     * prescription name, treating hospital and doctor, diagnosis and first-dose date. All values
     * are Strings, so no parsing, unit conversion or date checking happens here.
     */
    public static class NcdsInfoBean {
        /**
         * orderFlow :
         * patientFlow :
         * registerFlow :
         * offlineMrFlow :
         * patientLinkFlow :
         * itemFlow :
         * itemCode :
         * itemName :
         * itemSpec :
         * doseAmount :
         * doseUnitId :
         * doseUnitName :
         * adviceFreqId :
         * adviceFreqName :
         */

        private String orderFlow;
        private String patientFlow;
        private String registerFlow;
        private String offlineMrFlow;
        private String patientLinkFlow;
        /**
         * itemFlow through adviceFreqName match MedItemsBean field for field and in the same
         * order, and the last two also match AdviceFreqsBean, so a picked option can be copied
         * over one setter at a time.
         */
        private String itemFlow;
        private String itemCode;
        private String itemName;
        private String itemSpec;
        /**
         * The dose is kept as text; a value such as 0.5 is stored as "0.5" and must be parsed by
         * whatever code calculates with it.
         */
        private String doseAmount;
        /**
         * Unit and frequency each come as an id plus a display name; setting one does not update
         * the other, so both must be copied together.
         */
        private String doseUnitId;
        private String doseUnitName;
        private String adviceFreqId;
        private String adviceFreqName;
        private String recipePatName; //药品推广处方患者身份证姓名
        /**
         * The treating hospital and doctor each pair an id with a name, and the two are set
         * independently.
         */
        private String trHosFlow;
        private String trHosName;
        private String trDocFlow;
        private String trDocName;
        private String diagnosis;//诊断

        /**
         * Stored as text, so its format is not checked here.
         */
        private String firstDoseDate;//首次服药日期

        public String getFirstDoseDate() {
            return firstDoseDate;
        }

        public void setFirstDoseDate(String firstDoseDate) {
            this.firstDoseDate = firstDoseDate;
        }

        public String getOrderFlow() {
            return orderFlow;
        }

        public void setOrderFlow(String orderFlow) {
            this.orderFlow = orderFlow;
        }

        public String getPatientFlow() {
            return patientFlow;
        }

        public void setPatientFlow(String patientFlow) {
            this.patientFlow = patientFlow;
        }

        public String getRegisterFlow() {
            return registerFlow;
        }

        public void setRegisterFlow(String registerFlow) {
            this.registerFlow = registerFlow;
        }

        public String getOfflineMrFlow() {
            return offlineMrFlow;
        }

        public void setOfflineMrFlow(String offlineMrFlow) {
            this.offlineMrFlow = offlineMrFlow;
        }

        public String getPatientLinkFlow() {
            return patientLinkFlow;
        }

        public void setPatientLinkFlow(String patientLinkFlow) {
            this.patientLinkFlow = patientLinkFlow;
        }

        public String getRecipePatName() {
            return recipePatName;
        }

        public void setRecipePatName(String recipePatName) {
            this.recipePatName = recipePatName;
        }

        public String getTrHosFlow() {
            return trHosFlow;
        }

        public void setTrHosFlow(String trHosFlow) {
            this.trHosFlow = trHosFlow;
        }

        public String getTrHosName() {
            return trHosName;
        }

        public void setTrHosName(String trHosName) {
            this.trHosName = trHosName;
        }

        public String getTrDocFlow() {
            return trDocFlow;
        }

        public void setTrDocFlow(String trDocFlow) {
            this.trDocFlow = trDocFlow;
        }

        public String getTrDocName() {
            return trDocName;
        }

        public void setTrDocName(String trDocName) {
            this.trDocName = trDocName;
        }

        public String getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(String diagnosis) {
            this.diagnosis = diagnosis;
        }

        public String getItemFlow() {
            return itemFlow;
        }

        public void setItemFlow(String itemFlow) {
            this.itemFlow = itemFlow;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getDoseAmount() {
            return doseAmount;
        }

        public void setDoseAmount(String doseAmount) {
            this.doseAmount = doseAmount;
        }

        public String getDoseUnitId() {
            return doseUnitId;
        }

        public void setDoseUnitId(String doseUnitId) {
            this.doseUnitId = doseUnitId;
        }

        public String getDoseUnitName() {
            return doseUnitName;
        }

        public void setDoseUnitName(String doseUnitName) {
            this.doseUnitName = doseUnitName;
        }

        public String getAdviceFreqId() {
            return adviceFreqId;
        }

        public void setAdviceFreqId(String adviceFreqId) {
            this.adviceFreqId = adviceFreqId;
        }

        public String getAdviceFreqName() {
            return adviceFreqName;
        }

        public void setAdviceFreqName(String adviceFreqName) {
            this.adviceFreqName = adviceFreqName;
        }
    }

    /**
     * One entry in the frequency choice list; its two fields share names with adviceFreqId and
     * adviceFreqName in NcdsInfoBean, so a chosen entry maps onto the order through the matching
     * setters.
     */
    public static class AdviceFreqsBean {
        /**
         * adviceFreqId :
         * adviceFreqName :
         */

        private String adviceFreqId;
        /**
         * The id and name are set separately; nothing links a name to its id.
         */
        private String adviceFreqName;

        public String getAdviceFreqId() {
            return adviceFreqId;
        }

        public void setAdviceFreqId(String adviceFreqId) {
            this.adviceFreqId = adviceFreqId;
        }

        public String getAdviceFreqName() {
            return adviceFreqName;
        }

        public void setAdviceFreqName(String adviceFreqName) {
            this.adviceFreqName = adviceFreqName;
        }
    }

    /**
     * One entry in the drug choice list; it has the same nine item, dose and frequency fields as
     * NcdsInfoBean, in the same order, but no order, patient or hospital fields.
     */
    public static class MedItemsBean {
        /**
         * itemFlow :
         * itemCode :
         * itemName :
         * itemSpec :
         * doseAmount :
         * doseUnitId :
         * doseUnitName :
         * adviceFreqId :
         * adviceFreqName :
         */

        private String itemFlow;
        private String itemCode;
        private String itemName;
        private String itemSpec;
        /**
         * The dose here is also text, so copying it into NcdsInfoBean leaves it unparsed.
         */
        private String doseAmount;
        private String doseUnitId;
        private String doseUnitName;
        /**
         * Each drug option names its own frequency by id and name; nothing here checks that this
         * id appears in the adviceFreqs list of the enclosing response.
         */
        private String adviceFreqId;
        private String adviceFreqName;

        public String getItemFlow() {
            return itemFlow;
        }

        public void setItemFlow(String itemFlow) {
            this.itemFlow = itemFlow;
        }

        public String getItemCode() {
            return itemCode;
        }

        public void setItemCode(String itemCode) {
            this.itemCode = itemCode;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemSpec() {
            return itemSpec;
        }

        public void setItemSpec(String itemSpec) {
            this.itemSpec = itemSpec;
        }

        public String getDoseAmount() {
            return doseAmount;
        }

        public void setDoseAmount(String doseAmount) {
            this.doseAmount = doseAmount;
        }

        public String getDoseUnitId() {
            return doseUnitId;
        }

        public void setDoseUnitId(String doseUnitId) {
            this.doseUnitId = doseUnitId;
        }

        public String getDoseUnitName() {
            return doseUnitName;
        }

        public void setDoseUnitName(String doseUnitName) {
            this.doseUnitName = doseUnitName;
        }

        public String getAdviceFreqId() {
            return adviceFreqId;
        }

        public void setAdviceFreqId(String adviceFreqId) {
            this.adviceFreqId = adviceFreqId;
        }

        public String getAdviceFreqName() {
            return adviceFreqName;
        }

        public void setAdviceFreqName(String adviceFreqName) {
            this.adviceFreqName = adviceFreqName;
        }
    }
}

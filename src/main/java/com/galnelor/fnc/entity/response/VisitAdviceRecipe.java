/*
 * Models one prescription header inside a visit's advice and, through the nested
 * VisitAdviceRecipeMed class, the drug or material lines under it. A caller reads typeId against
 * the two type constants, uses the String flags to decide what to show, and walks medItemList for
 * the lines. medItemCount is held separately from medItemList, so nothing here keeps the count
 * equal to the list size. Each line carries its own recipe number and selection flags, so a list
 * of lines can be grouped and selected on its own.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class VisitAdviceRecipe {
    /**
     * These are the values typeId is compared against; typeId is a plain String, so nothing stops
     * other values from arriving.
     */
    public static final String ADVICE_RECIPE_TYPE_RECIPE = "Recipe";//处方类型ID->处方
    public static final String ADVICE_RECIPE_TYPE_MATERIAL = "Material";//处方类型ID->材料

    /**
     * Lines in medItemList do not carry this value; they repeat adviceRecipeNo instead.
     */
    private String adviceRecipeFlow;//处方编号，同一张处方下的药物都具有该主键，是唯一值
    /**
     * The three flags are Strings, so an absent flag reads null; code that treats null as false
     * must test for it explicitly.
     */
    private String adviceRecordFlag;//处方记录标识 false 不显示（处方已作废），true 显示
    private String adviceExpireFlag;//处方过期标识
    private String adviceUsedFlag;//处方使用标识 false 不显示，true 显示“已使用”
    /**
     * This is stored as a ready-made string; this class does not assemble it from typeName,
     * adviceRecipeNo or any other field.
     */
    private String title;//处方类型名称 + 处方编号“： + 就诊科室
    private String typeId;//处方类型ID Recipe(处方)
    /**
     * This is a primitive int, so it reads 0 when absent even if medItemList holds lines;
     * setMedItemList does not update it.
     */
    private int medItemCount;//处方药物总数
    private String typeName;//处方类型名称
    private String adviceRecipeNo;//处方编号
    private String zd;//确诊
    private List<VisitAdviceRecipeMed> medItemList;//医生/护士 的 长嘱 临嘱
    /**
     * The output covers the flow, the three flags, the drug count and zd, and leaves out the
     * title, type fields, recipe number and medItemList, so line items never appear in it. Null
     * strings print inside quotes, for example adviceRecipeFlow='null'.
     */
    @Override
    public String toString() {
        return "VisitAdviceRecipe{" +
                "adviceRecipeFlow='" + adviceRecipeFlow + '\'' +
                ", adviceRecordFlag='" + adviceRecordFlag + '\'' +
                ", adviceExpireFlag='" + adviceExpireFlag + '\'' +
                ", adviceUsedFlag='" + adviceUsedFlag + '\'' +
                ", medItemCount=" + medItemCount +
                ", zd='" + zd + '\'' +
                '}';
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getAdviceRecipeNo() {
        return adviceRecipeNo;
    }

    public void setAdviceRecipeNo(String adviceRecipeNo) {
        this.adviceRecipeNo = adviceRecipeNo;
    }

    public String getAdviceRecipeFlow() {
        return adviceRecipeFlow;
    }

    public void setAdviceRecipeFlow(String adviceRecipeFlow) {
        this.adviceRecipeFlow = adviceRecipeFlow;
    }

    public String getAdviceRecordFlag() {
        return adviceRecordFlag;
    }

    public void setAdviceRecordFlag(String adviceRecordFlag) {
        this.adviceRecordFlag = adviceRecordFlag;
    }

    public String getAdviceExpireFlag() {
        return adviceExpireFlag;
    }

    public void setAdviceExpireFlag(String adviceExpireFlag) {
        this.adviceExpireFlag = adviceExpireFlag;
    }

    public String getAdviceUsedFlag() {
        return adviceUsedFlag;
    }

    public void setAdviceUsedFlag(String adviceUsedFlag) {
        this.adviceUsedFlag = adviceUsedFlag;
    }

    public int getMedItemCount() {
        return medItemCount;
    }

    /**
     * This sets the count alone; medItemList is left as it was.
     */
    public void setMedItemCount(int medItemCount) {
        this.medItemCount = medItemCount;
    }

    public String getZd() {
        return zd;
    }

    public void setZd(String zd) {
        this.zd = zd;
    }

    public List<VisitAdviceRecipeMed> getMedItemList() {
        return medItemList;
    }

    /**
     * This stores the caller's list reference without copying, so later changes to that list show
     * through getMedItemList; medItemCount is not recomputed.
     */
    public void setMedItemList(List<VisitAdviceRecipeMed> medItemList) {
        this.medItemList = medItemList;
    }
    /**
     * This is a static nested class, so instances need no enclosing VisitAdviceRecipe. Each
     * instance is one drug or material line; the dose unit, route, frequency, duration unit and
     * total unit fields pair an Id with a display Name, and every field except the three selection
     * booleans and totalAmount is text.
     */
    public static class VisitAdviceRecipeMed {
        /**
         * The three booleans are primitives, so an unset line reads false for each: not a group
         * head, not selected and not available for purchase.
         */
        private boolean isGroupHead;//是否组头 是：显示分组信息
        private String adviceRecipeNo;//处方编号 处方单醒：001 处方单
        /**
         * Selection is held only on the object; nothing here ties it to isAvailable, so a line can
         * be checked while unavailable.
         */
        private boolean isChecked;//被选中
        private boolean isAvailable;//是否可以购买，false 不可用（置灰），true 可用
        private String adviceFlow;//医嘱ID
        private String itemFlow;//药品ID 不能购药，则为空
        private String itemCode;//药品编码
        private String itemName;//药品名称
        private String itemSpec;//药品规格
        private String imgUrl;//图片地址
        private String factoryName;//生产厂家名称
        private String batchNumber;//批号
        private String typeId;//类型ID
        private String typeName;//类型名称
        private String doseTypeName;//剂型名称
        /**
         * Prices stay as text; no parsing or totals are computed in this class.
         */
        private String medPackPrice;//药品单价 三个字符
        private String advicePrice;//价格单位 四字符串
        private String doseAmount;//每次剂量
        private String doseUnitId;//剂量单位Id
        private String doseUnitName;//剂量单位名称
        private String dosingRouteId;//给药途径ID
        private String dosingRouteName;//给药途径名称
        private String adviceFreqId;//频次ID
        private String adviceFreqName;//频次名称
        private String durationAmount;//疗程数量
        private String durationUnitId;//疗程单位ID
        private String durationUnitName;//疗程单位名称
        /**
         * Unlike doseAmount and durationAmount, which are Strings, the total is an int and reads 0
         * when absent.
         */
        private int totalAmount;//总量
        private String totalUnitId;//总量单位ID
        private String totalUnitName;//总量单位名称
        private String specialRoutId;//特殊途径Id
        private String specialRoutName;//特殊途径名称
        private String tmpTypeId;//处方目录类型ID   Recipe（处方）
        private String isXdf;//是否是精品经方

        public String getTotalUnitId() {
            return totalUnitId;
        }

        public void setTotalUnitId(String totalUnitId) {
            this.totalUnitId = totalUnitId;
        }

        public String getIsXdf() {
            return isXdf;
        }

        public void setIsXdf(String isXdf) {
            this.isXdf = isXdf;
        }

        /**
         * The accessor names follow the boolean bean form, so bean introspection sees a property
         * named checked while the field is isChecked; the same holds for available and groupHead.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public void setAvailable(boolean available) {
            isAvailable = available;
        }

        public String getAdviceRecipeNo() {
            return adviceRecipeNo;
        }

        public void setAdviceRecipeNo(String adviceRecipeNo) {
            this.adviceRecipeNo = adviceRecipeNo;
        }

        /**
         * This class holds no link from a group head to its members, so grouping has to come from
         * list order or adviceRecipeNo.
         */
        public boolean isGroupHead() {
            return isGroupHead;
        }

        public void setGroupHead(boolean groupHead) {
            isGroupHead = groupHead;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        /**
         * This is separate from typeId; the two are set through different setters and never
         * compared here.
         */
        public String getTmpTypeId() {
            return tmpTypeId;
        }

        public void setTmpTypeId(String tmpTypeId) {
            this.tmpTypeId = tmpTypeId;
        }

        public String getAdviceFlow() {
            return adviceFlow;
        }

        public void setAdviceFlow(String adviceFlow) {
            this.adviceFlow = adviceFlow;
        }

        /**
         * This is set independently of isAvailable, so callers that need an item id should check
         * it for null or empty as well.
         */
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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getFactoryName() {
            return factoryName;
        }

        public void setFactoryName(String factoryName) {
            this.factoryName = factoryName;
        }

        public String getBatchNumber() {
            return batchNumber;
        }

        public void setBatchNumber(String batchNumber) {
            this.batchNumber = batchNumber;
        }

        public String getTypeId() {
            return typeId;
        }

        public void setTypeId(String typeId) {
            this.typeId = typeId;
        }

        public String getDoseTypeName() {
            return doseTypeName;
        }

        public void setDoseTypeName(String doseTypeName) {
            this.doseTypeName = doseTypeName;
        }

        public String getMedPackPrice() {
            return medPackPrice;
        }

        public void setMedPackPrice(String medPackPrice) {
            this.medPackPrice = medPackPrice;
        }

        /**
         * This returns the text as stored; no unit conversion happens here.
         */
        public String getAdvicePrice() {

            return advicePrice;
        }

        public void setAdvicePrice(String advicePrice) {
            this.advicePrice = advicePrice;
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


        public String getDosingRouteId() {
            return dosingRouteId;
        }

        public void setDosingRouteId(String dosingRouteId) {
            this.dosingRouteId = dosingRouteId;
        }

        public String getDosingRouteName() {
            return dosingRouteName;
        }

        public void setDosingRouteName(String dosingRouteName) {
            this.dosingRouteName = dosingRouteName;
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

        public String getDurationAmount() {
            return durationAmount;
        }

        public void setDurationAmount(String durationAmount) {
            this.durationAmount = durationAmount;
        }

        public String getDurationUnitId() {
            return durationUnitId;
        }

        public void setDurationUnitId(String durationUnitId) {
            this.durationUnitId = durationUnitId;
        }

        public String getDurationUnitName() {
            return durationUnitName;
        }

        public void setDurationUnitName(String durationUnitName) {
            this.durationUnitName = durationUnitName;
        }

        /**
         * This returns 0 for a line whose total was never set.
         */
        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getTotalUnitName() {
            return totalUnitName;
        }

        public void setTotalUnitName(String totalUnitName) {
            this.totalUnitName = totalUnitName;
        }

        public String getSpecialRoutId() {
            return specialRoutId;
        }

        public void setSpecialRoutId(String specialRoutId) {
            this.specialRoutId = specialRoutId;
        }

        public String getSpecialRoutName() {
            return specialRoutName;
        }

        public void setSpecialRoutName(String specialRoutName) {
            this.specialRoutName = specialRoutName;
        }
    }
}

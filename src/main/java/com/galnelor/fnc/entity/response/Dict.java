package com.galnelor.fnc.entity.response;

import java.io.Serializable;

/**
 * A dictionary entry (id and name) from the server, also used as a picker option: the long
 * constructor makes an option for a medicine, labelled by dictName, that carries its dose fields.
 * Serializable because DictUtils caches the list.
 */
public class Dict implements Serializable {
    private String adviceFreqId;
    private String adviceFreqName;
    private String dictId;
    private String dictName;
    private String dictTypeId;
    private String doseAmount;
    private String doseUnitId;
    private String doseUnitName;
    private String itemCode;
    private String itemFlow;
    private String itemName;
    private String itemSpec;

    public Dict(String dictId, String dictName) {
        this.dictId = dictId;
        this.dictName = dictName;
    }

    /** A picker option that only has a name. */
    public Dict(String dictName) {
        this.dictName = dictName;
    }

    public Dict(String dictName, String itemFlow, String itemCode, String itemName, String itemSpec,
                String doseAmount, String doseUnitId, String doseUnitName, String adviceFreqId,
                String adviceFreqName) {
        this.dictName = dictName;
        this.itemFlow = itemFlow;
        this.itemCode = itemCode;
        this.itemName = itemName;
        this.itemSpec = itemSpec;
        this.doseAmount = doseAmount;
        this.doseUnitId = doseUnitId;
        this.doseUnitName = doseUnitName;
        this.adviceFreqId = adviceFreqId;
        this.adviceFreqName = adviceFreqName;
    }

    public String getAdviceFreqId() {
        return adviceFreqId;
    }

    public String getAdviceFreqName() {
        return adviceFreqName;
    }

    public String getDictId() {
        return dictId;
    }

    public String getDictName() {
        return dictName;
    }

    /** The label a picker shows. */
    @Override
    public String toString() {
        return dictName;
    }

    public String getDictTypeId() {
        return dictTypeId;
    }

    public String getDoseAmount() {
        return doseAmount;
    }

    public String getDoseUnitId() {
        return doseUnitId;
    }

    public String getDoseUnitName() {
        return doseUnitName;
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
}

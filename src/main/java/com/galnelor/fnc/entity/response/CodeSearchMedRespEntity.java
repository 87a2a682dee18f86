/*
 * Wraps a single MedicineEntity item behind a getter and setter, with nothing else.
 */
package com.galnelor.fnc.entity.response;

public class CodeSearchMedRespEntity {
    private MedicineEntity item;

    public MedicineEntity getItem() {
        return item;
    }

    public void setItem(MedicineEntity item) {
        this.item = item;
    }
}

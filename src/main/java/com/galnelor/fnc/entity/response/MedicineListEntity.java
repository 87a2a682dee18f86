/*
 * Response wrapper holding a single MedicineEntity in item, which stays null until set.
 */
package com.galnelor.fnc.entity.response;

/**
 * 描述：搜索药品列表
 */

public class MedicineListEntity extends BaseResponseEntity {

    private MedicineEntity item;

    public MedicineEntity getItem() {
        return item;
    }

    public void setItem(MedicineEntity item) {
        this.item = item;
    }
}

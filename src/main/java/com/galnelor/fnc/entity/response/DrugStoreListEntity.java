/*
 * Adds a list of MedicineShop entries to whatever BaseResponseEntity carries; the list stays null
 * until set.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class DrugStoreListEntity extends BaseResponseEntity {

    private List<MedicineShop> drugStoreList;
    public List<MedicineShop> getDrugStoreList() {
        return drugStoreList;
    }

    public void setDrugStoreList(List<MedicineShop> drugStoreList) {
        this.drugStoreList = drugStoreList;
    }
}

/*
 * Wraps the province list one level deep: chineseDistrict holds a Data whose provinceList gives
 * the provinces, so readers go through getChineseDistrict().getProvinceList().
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class ChineseDistrict {
    private Data chineseDistrict;

    public Data getChineseDistrict() {
        return chineseDistrict;
    }

    public static class Data {
        private List<Province> provinceList;

        public List<Province> getProvinceList() {
            return provinceList;
        }
    }
}

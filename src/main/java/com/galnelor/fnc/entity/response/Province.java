/*
 * Serializable province with its id, name and city list; toString returns only the name, so a
 * picker or adapter that calls toString shows the name.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class Province implements Serializable {
    private List<City> cityList;
    private String provinceId;
    private String provinceName;

    public List<City> getCityList() {
        return cityList;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    /** The label a picker shows. */
    @Override
    public String toString() {
        return provinceName;
    }
}

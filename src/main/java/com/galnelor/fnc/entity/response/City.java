/*
 * A city with its id, name and list of District entries; it is Serializable, and District is too,
 * so a whole city with its districts can be serialized.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {
    private String cityId;
    private String cityName;
    private List<District> districtList;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public List<District> getDistrictList() {
        return districtList;
    }

    /** The label a picker shows. */
    @Override
    public String toString() {
        // Yields null when cityName was never set.
        return cityName;
    }
}

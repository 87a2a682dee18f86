/*
 * The smallest region level, an id and a name; Serializable like City, which holds a list of
 * these.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class District implements Serializable {
    private String districtId;
    private String districtName;

    public String getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    /** The label a picker shows. */
    @Override
    public String toString() {
        // Yields null when districtName was never set.
        return districtName;
    }
}

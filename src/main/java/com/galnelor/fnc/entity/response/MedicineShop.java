/*
 * An organisation entry with its id, name, address, phone and distance. distance is a string, so
 * sorting by it needs parsing first; the class is Serializable so it can be passed whole.
 */
package com.galnelor.fnc.entity.response;

import java.io.Serializable;

public class MedicineShop implements Serializable {
    private String distance;
    private String orgAddress;
    private String orgFlow;
    private String orgName;
    private String orgPhone;

    public String getDistance() {
        return distance;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getOrgFlow() {
        return orgFlow;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgPhone() {
        return orgPhone;
    }
}

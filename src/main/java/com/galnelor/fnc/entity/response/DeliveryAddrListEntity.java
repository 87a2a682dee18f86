/*
 * Carries a list of DeliveryAddr objects; the setter keeps the caller's list itself, so later
 * edits to that list show through the getter.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class DeliveryAddrListEntity {
    private List<DeliveryAddr> harvestList;

    public List<DeliveryAddr> getHarvestList() {
        return harvestList;
    }

    public void setHarvestList(List<DeliveryAddr> harvestList) {
        this.harvestList = harvestList;
    }
}

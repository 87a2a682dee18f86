/*
 * Carries a single harvestFlow string through one getter and setter; it is null until set.
 */
package com.galnelor.fnc.entity.response;

public class DeliveryAddrEntity {
    private String harvestFlow;

    public String getHarvestFlow() {
        return harvestFlow;
    }

    public void setHarvestFlow(String harvestFlow) {
        this.harvestFlow = harvestFlow;
    }
}

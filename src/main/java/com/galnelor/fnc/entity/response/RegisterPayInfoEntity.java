/*
 * Adds a single PxxCharge value to the base response. The value is held by reference and is null
 * until set.
 */
package com.galnelor.fnc.entity.response;

public class RegisterPayInfoEntity extends BaseResponseEntity {

    private PxxCharge charge ;

    public PxxCharge getCharge() {
        return charge;
    }

    public void setCharge(PxxCharge charge) {
        this.charge = charge;
    }
}

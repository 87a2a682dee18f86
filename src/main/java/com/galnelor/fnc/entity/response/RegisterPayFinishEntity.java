/*
 * Adds a single RegisterFlow object to the base response. The object is held by reference and is
 * null until set.
 */
package com.galnelor.fnc.entity.response;

public class RegisterPayFinishEntity extends BaseResponseEntity {

    private RegisterFlow registerFlow;

    public RegisterFlow getRegisterFlow() {
        return registerFlow;
    }

    public void setRegisterFlow(RegisterFlow registerFlow) {
        this.registerFlow = registerFlow;
    }


}

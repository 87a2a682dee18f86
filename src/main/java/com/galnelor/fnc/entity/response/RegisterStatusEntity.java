package com.galnelor.fnc.entity.response;

/**
 * Uses the same RegisterFlow type as RegisterPayFinishEntity, under the field name register.
 */
public class RegisterStatusEntity extends BaseResponseEntity {

    // "当前审核状态 0待交费 1已交费 2待看诊 3看诊中 4已完成 5已过期 6已取消 7退号 8爽约"
    private RegisterFlow register ;

    public RegisterFlow getRegister() {
        return register;
    }

    public void setRegister(RegisterFlow register) {
        this.register = register;
    }
}

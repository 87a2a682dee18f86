/*
 * Groups a Register, an Advice and a list of MedicineShop entries as plain references set and read
 * through setters and getters.
 */
package com.galnelor.fnc.entity.response;

import java.util.List;

public class RegisterDetailEntity {

    private Register register;
    private Advice advice;
    /**
     * Returned without copying, so changes to the list show through this object; it is null when
     * never set.
     */
    private List<MedicineShop> recommendOrgs;

    public List<MedicineShop> getRecommendOrgs() {
        return recommendOrgs;
    }

    public void setRecommendOrgs(List<MedicineShop> recommendOrgs) {
        this.recommendOrgs = recommendOrgs;
    }

    public Register getRegister() {
        return register;
    }

    public void setRegister(Register register) {
        this.register = register;
    }

    public Advice getAdvice() {
        return advice;
    }

    public void setAdvice(Advice advice) {
        this.advice = advice;
    }

}

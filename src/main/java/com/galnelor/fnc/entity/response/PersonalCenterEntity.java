/*
 * Wraps a single PersonalCenter value in a response object; the field stays null until
 * setPersonalCenter is called, and the getter returns the same reference.
 */
package com.galnelor.fnc.entity.response;

public class PersonalCenterEntity extends BaseResponseEntity {


    /**
     * {"flowNoProcessCount":"1","flowProcessingCount":"0","recipeCount":"0","questionCount":"0"}
     */

    private PersonalCenter personalCenter;

    public PersonalCenter getPersonalCenter() {
        return personalCenter;
    }

    public void setPersonalCenter(PersonalCenter personalCenter) {
        this.personalCenter = personalCenter;
    }
}

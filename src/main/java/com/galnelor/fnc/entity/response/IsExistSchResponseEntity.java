/*
 * Answers an existence check: isExist as a string flag, plus two separate message texts, message
 * and toastMessage.
 */
package com.galnelor.fnc.entity.response;

public class IsExistSchResponseEntity {
    private String isExist;
    private String message;
    private String toastMessage;

    public String getIsExist() {
        return isExist;
    }

    public String getMessage() {
        return message;
    }

    public String getToastMessage() {
        return toastMessage;
    }
}

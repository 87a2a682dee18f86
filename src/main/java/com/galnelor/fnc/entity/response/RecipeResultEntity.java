package com.galnelor.fnc.entity.response;

/**
 * Answer to sending medicines on to a prescription (cartForRecipe, medForRecipe): where to go next
 * and the message to show.
 */
public class RecipeResultEntity extends BaseResponseEntity {

    private String dest;
    private String message;

    public String getDest() {
        return dest;
    }

    public String getMessage() {
        return message;
    }
}

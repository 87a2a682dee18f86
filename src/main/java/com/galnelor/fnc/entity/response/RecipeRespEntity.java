/*
 * Server answer with a destination string and a message to show.
 */
package com.galnelor.fnc.entity.response;

public class RecipeRespEntity {
    private String dest;
    private String message;

    public String getDest() {
        return dest;
    }

    public String getMessage() {
        return message;
    }
}

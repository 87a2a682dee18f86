/*
 * A tag with a name and a type, both plain strings read through getters.
 */
package com.galnelor.fnc.entity.response;

public class ArticleTag {
    private String name;
    private String type;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}

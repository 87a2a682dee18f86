/*
 * Callback contract through which a Recipe object is passed to the implementer.
 */
package com.galnelor.fnc.interfaces;

import com.galnelor.fnc.entity.response.Recipe;

public interface ChatmsgOrderCommitListener {

    public void getRecipe(Recipe recipe);
}

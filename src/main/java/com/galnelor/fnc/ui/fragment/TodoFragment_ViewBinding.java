/*
 * Looks up the fragment's RecyclerView and StateLinearLayout in the given root view and assigns
 * them to its fields; unbind later nulls both so the fragment stops referencing those views.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;

public class TodoFragment_ViewBinding implements Unbinder {
    private TodoFragment target;

    public TodoFragment_ViewBinding(TodoFragment target, View source) {
        this.target = target;

        target.mRvTodo = Utils.findRequiredViewAsType(source, R.id.rv_todo, "field 'mRvTodo'", RecyclerView.class);
        target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
    }

    @Override
    public void unbind() {
        TodoFragment target = this.target;
        // A second unbind throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvTodo = null;
        target.mSll = null;
    }
}

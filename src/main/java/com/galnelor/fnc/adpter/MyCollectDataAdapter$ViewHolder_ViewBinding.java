/*
 * Binds a collected-article row holder's cover, title and date fields to views found by id in the
 * row layout, and nulls them on unbind. Each lookup casts to the field's widget type and fails if
 * the id is absent. Construction must come before unbind, and unbind works only once; a second
 * call throws because the target is already cleared.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MyCollectDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCollectDataAdapter.ViewHolder target;

    public MyCollectDataAdapter$ViewHolder_ViewBinding(MyCollectDataAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCollectDataAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCover = null;
        target.tvTitle = null;
        target.tvDate = null;
    }
}

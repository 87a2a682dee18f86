/*
 * Binds the single duration text view of a duration option row to its holder and clears it on
 * unbind. A second unbind throws because target is already null.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class DurationInfoSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
    private DurationInfoSelectAdapter.ViewHolder target;

    @UiThread
    public DurationInfoSelectAdapter$ViewHolder_ViewBinding(DurationInfoSelectAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Throws if tv_duration is missing from the layout or is not a TextView.
        viewHolder.mTvDuration = Utils.findRequiredViewAsType(view, R.id.tv_duration, "field 'mTvDuration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DurationInfoSelectAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.mTvDuration = null;
    }
}

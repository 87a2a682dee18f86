/*
 * Binds the six TextView fields of InquiryCheckAdapter.ViewHolder to views in one item layout by
 * resource id, and clears them again in unbind. The constructor must run before the holder's
 * fields are read, since it is what assigns them. Butterknife's findRequiredViewAsType fails when
 * an id is missing from the view or the view is not a TextView.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class InquiryCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InquiryCheckAdapter.ViewHolder target;

    public InquiryCheckAdapter$ViewHolder_ViewBinding(InquiryCheckAdapter.ViewHolder target, View view) {
        this.target = target;
        // The quoted field name is used only in the failure message, so it should match the field
        // being assigned.
        target.mTvCheckType = Utils.findRequiredViewAsType(view, R.id.tv_check_type, "field 'mTvCheckType'",
                TextView.class);
        target.mTvCheckName = Utils.findRequiredViewAsType(view, R.id.tv_check_name, "field 'mTvCheckName'",
                TextView.class);
        target.mTvCheckTargetTitle = Utils.findRequiredViewAsType(view, R.id.tv_check_target_title,
                "field 'mTvCheckTargetTitle'", TextView.class);
        target.mTvCheckTarget = Utils.findRequiredViewAsType(view, R.id.tv_check_target, "field 'mTvCheckTarget'",
                TextView.class);
        target.mTvCheckDescription = Utils.findRequiredViewAsType(view, R.id.tv_check_description,
                "field 'mTvCheckDescription'", TextView.class);
        target.mTvCheckOrg = Utils.findRequiredViewAsType(view, R.id.tv_check_org, "field 'mTvCheckOrg'",
                TextView.class);
    }

    @Override
    public void unbind() {
        InquiryCheckAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The holder reference is cleared before the fields, so any later call to unbind finds
        // null and throws.
        this.target = null;
        target.mTvCheckType = null;
        target.mTvCheckName = null;
        target.mTvCheckTargetTitle = null;
        target.mTvCheckTarget = null;
        target.mTvCheckDescription = null;
        target.mTvCheckOrg = null;
    }
}

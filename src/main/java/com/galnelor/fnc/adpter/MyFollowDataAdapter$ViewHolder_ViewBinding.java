/*
 * Binds a followed-doctor row holder's seven view fields to views found by id in the row layout,
 * and nulls them on unbind. Each lookup casts to the field's widget type and fails when the id is
 * missing from the row view. Construction must come first, and unbind may run only once because it
 * clears the stored target.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MyFollowDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyFollowDataAdapter.ViewHolder target;

    public MyFollowDataAdapter$ViewHolder_ViewBinding(MyFollowDataAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvInquiry = Utils.findRequiredViewAsType(source, R.id.tv_inquiry, "field 'tvInquiry'", TextView.class);
        target.tvDocInfo = Utils.findRequiredViewAsType(source, R.id.tv_doc_info, "field 'tvDocInfo'", TextView.class);
        target.tvDocDep = Utils.findRequiredViewAsType(source, R.id.tv_doc_dep, "field 'tvDocDep'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llInquiry = Utils.findRequiredViewAsType(source, R.id.ll_inquiry, "field 'llInquiry'", LinearLayout.class);
        target.llCancelFollow = Utils.findRequiredViewAsType(source, R.id.ll_cancel_follow, "field 'llCancelFollow'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyFollowDataAdapter.ViewHolder target = this.target;
        // A cleared target means unbind already ran; this.target is nulled before the fields so a
        // second call stops here instead of touching the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvInquiry = null;
        target.tvDocInfo = null;
        target.tvDocDep = null;
        target.tvPrice = null;
        target.llInquiry = null;
        target.llCancelFollow = null;
    }
}

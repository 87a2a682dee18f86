/*
 * Fills a message-center row holder's six view fields from a row view by id, and clears them again
 * on unbind. The constructor looks up each id in the source view and casts it to the field's
 * widget type, failing when a required view is missing. Call unbind at most once after
 * construction: it drops the target reference, so a second call throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class MsgCenterDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MsgCenterDataAdapter.ViewHolder target;

    public MsgCenterDataAdapter$ViewHolder_ViewBinding(MsgCenterDataAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);
        target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.tvDots = Utils.findRequiredViewAsType(source, R.id.tv_dots, "field 'tvDots'", TextView.class);
    }

    @Override
    public void unbind() {
        MsgCenterDataAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran; clearing this.target before the fields makes any
        // repeat call fail here rather than touch the holder again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvDoctorInfo = null;
        target.tvDateTime = null;
        target.tvContent = null;
        target.rlContent = null;
        target.tvDots = null;
    }
}

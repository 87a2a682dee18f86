/*
 * Looks up the eleven views of a discover-feed row by id and stores them in the row holder's
 * fields, then clears them again on unbind. The constructor runs once per inflated row view.
 * unbind may run only once, because it nulls the target and a second call throws.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.ImageNineGridView;

public class DiscoverHomeDataAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled. It is null after unbind, which is how a repeated unbind is
     * detected.
     */
    private DiscoverHomeDataAdapter.ViewHolder target;

    @UiThread
    public DiscoverHomeDataAdapter$ViewHolder_ViewBinding(DiscoverHomeDataAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        // Each lookup is required: findRequiredViewAsType throws if the id is missing from the
        // layout or the view is not of the given class, and the quoted field name goes into that
        // error message.
        viewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        viewHolder.ivAvatar = Utils.findRequiredViewAsType(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        viewHolder.tvAuthor = Utils.findRequiredViewAsType(view, R.id.tv_author, "field 'tvAuthor'", TextView.class);
        viewHolder.tvDate = Utils.findRequiredViewAsType(view, R.id.tv_date, "field 'tvDate'", TextView.class);
        viewHolder.tvFocus = Utils.findRequiredViewAsType(view, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        viewHolder.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", TextView.class);
        viewHolder.nineview = Utils.findRequiredViewAsType(view, R.id.nineview, "field 'nineview'", ImageNineGridView.class);
        viewHolder.tvRead = Utils.findRequiredViewAsType(view, R.id.tv_read, "field 'tvRead'", TextView.class);
        viewHolder.tvCollect = Utils.findRequiredViewAsType(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        viewHolder.tvCall = Utils.findRequiredViewAsType(view, R.id.tv_call, "field 'tvCall'", TextView.class);
        viewHolder.rlWrap = Utils.findRequiredViewAsType(view, R.id.rl_wrap, "field 'rlWrap'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscoverHomeDataAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields, so the binding stops holding the holder and any
        // later unbind hits the check above.
        this.target = null;
        viewHolder.tvTitle = null;
        viewHolder.ivAvatar = null;
        viewHolder.tvAuthor = null;
        viewHolder.tvDate = null;
        viewHolder.tvFocus = null;
        viewHolder.tvContent = null;
        viewHolder.nineview = null;
        viewHolder.tvRead = null;
        viewHolder.tvCollect = null;
        viewHolder.tvCall = null;
        viewHolder.rlWrap = null;
    }
}

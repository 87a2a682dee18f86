/*
 * Connects the eight view fields of a QuestionDetailAdapter.ViewHolder to the matching views
 * inside one row, and later releases them. The constructor fills every field at once. After that,
 * unbind may run only once, because it drops the target reference before it nulls the fields.
 */
package com.galnelor.fnc.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;

public class QuestionDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionDetailAdapter.ViewHolder target;

    
    public QuestionDetailAdapter$ViewHolder_ViewBinding(QuestionDetailAdapter.ViewHolder target, View source) {
        this.target = target;
        // Each lookup searches the source view by id and casts the result to the given class. The
        // quoted field description is what the library puts in its error when a required view is
        // missing.
        target.mTvConsultType = Utils.findRequiredViewAsType(source, R.id.tv_consult_type, "field 'mTvConsultType'", TextView.class);
        target.mTvPlayerTime = Utils.findRequiredViewAsType(source, R.id.tv_player_time, "field 'mTvPlayerTime'", TextView.class);
        target.mIvPlayerAnim = Utils.findRequiredViewAsType(source, R.id.iv_player_anim, "field 'mIvPlayerAnim'", ImageView.class);
        target.mLlAudio = Utils.findRequiredViewAsType(source, R.id.ll_audio, "field 'mLlAudio'", LinearLayout.class);
        target.mTvConsultMessage = Utils.findRequiredViewAsType(source, R.id.tv_consult_message, "field 'mTvConsultMessage'", TextView.class);
        target.mRvPicList = Utils.findRequiredViewAsType(source, R.id.rv_pic_list, "field 'mRvPicList'", RecyclerView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'mTvDate'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        QuestionDetailAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvConsultType = null;
        target.mTvPlayerTime = null;
        target.mIvPlayerAnim = null;
        target.mLlAudio = null;
        target.mTvConsultMessage = null;
        target.mRvPicList = null;
        target.mTvDate = null;
        target.llContent = null;
    }
}

/*
 * Wires a chat fragment's views from a root view. It assigns nine view fields on the fragment and
 * attaches click listeners to seven views, each of which forwards to the fragment's single
 * onClick. Every forwarded click is bracketed by NBSActionInstrumentation enter and exit calls.
 * The seven clickable views are kept in this object's own fields so that unbind can detach their
 * listeners after clearing the fragment's fields, and unbind may run only once.
 */
package com.galnelor.fnc.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class TreatChatMessageFragment_ViewBinding implements Unbinder {
    private TreatChatMessageFragment target;

    /**
     * Kept apart from the fragment's fields because ibtn_left, tv_open_input, tv_gallery and
     * tv_take_photo have no fragment field, and unbind needs every clickable view to remove its
     * listener.
     */
    private View btnBackView;
    private View ibtnRightView;
    private View ivChatImgView;
    private View ibtnLeftView;
    private View tvOpenInputView;
    private View tvGalleryView;
    private View tvTakePhotoView;

    public TreatChatMessageFragment_ViewBinding(final TreatChatMessageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description string when the id is absent from source;
        // castView then checks that the found view is a Button before the field is set.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onClick'");
        target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
        btnBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The enter call comes before and the exit call after target.onClick, so the pair
                // brackets exactly that handler call.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // All seven listeners call the same onClick with the clicked view, so onClick has
                // to tell the sources apart from that view.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'ibtnRight' and method 'onClick'");
        target.ibtnRight = Utils.castView(view, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
        ibtnRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
        target.mSrl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'mSrl'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_chat_img, "field 'mIvChatImg' and method 'onClick'");
        target.mIvChatImg = Utils.castView(view, R.id.iv_chat_img, "field 'mIvChatImg'", ImageView.class);
        ivChatImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
        target.mLLChatInput = Utils.findRequiredViewAsType(source, R.id.ll_chat_input, "field 'mLLChatInput'", LinearLayoutCompat.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        // ibtn_left is bound only for its click and has no field on the fragment, so the view
        // reference lives solely in ibtnLeftView.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        ibtnLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open_input, "method 'onClick'");
        tvOpenInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_gallery, "method 'onClick'");
        tvGalleryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onClick'");
        tvTakePhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        TreatChatMessageFragment target = this.target;
        // Because target is cleared first, a repeated call fails with this message before it
        // reaches the already-nulled view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnBack = null;
        target.mTvTitle = null;
        target.ibtnRight = null;
        target.mRvMessage = null;
        target.mSrl = null;
        target.mIvChatImg = null;
        target.mSll = null;
        target.mLLChatInput = null;
        target.mIvAvatar = null;

        // The anonymous listeners capture target, so removing them from the views drops the views'
        // hold on the fragment; each view field is then nulled.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        ibtnRightView.setOnClickListener(null);
        ibtnRightView = null;
        ivChatImgView.setOnClickListener(null);
        ivChatImgView = null;
        ibtnLeftView.setOnClickListener(null);
        ibtnLeftView = null;
        tvOpenInputView.setOnClickListener(null);
        tvOpenInputView = null;
        tvGalleryView.setOnClickListener(null);
        tvGalleryView = null;
        tvTakePhotoView.setOnClickListener(null);
        tvTakePhotoView = null;
    }
}

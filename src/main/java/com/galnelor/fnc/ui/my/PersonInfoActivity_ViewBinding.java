/*
 * Binds the person-info screen's views into fields of a PersonInfoActivity and sends clicks on six
 * views to its onViewClicked. The constructor looks up each required view under the given root and
 * casts it when a typed field receives it. It keeps every clickable view in a private field so
 * that unbind can later detach the listeners. unbind releases the activity and all views and works
 * once: a second call throws because target is already null.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; unbind sets it to null, and that null is what
     * marks the bindings as cleared.
     */
    private PersonInfoActivity target;

    /**
     * These clickable views are kept so unbind can remove their listeners. The sex and birthday
     * rows have no field on the activity, so these fields are their only references here.
     */
    private View viewIbtnLeft;
    private View viewIbtnRight;
    private View viewIvAvatar;
    private View viewBtnPersonSave;
    private View viewRlPersonSex;
    private View viewRlPersonBirthDay;

    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        // The window's decor view is used as the lookup root. The layout must already be set on
        // the activity, or the required-view lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        // The quoted description goes into the error raised when the view is missing or has the
        // wrong type, so it names the field that could not be bound.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        // The view is looked up and cast in two steps because the same untyped View is also needed
        // to attach the click listener and to keep for unbind.
        View viewIbtnLeft = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onViewClicked'");
        target.mIbtnLeft = Utils.castView(viewIbtnLeft, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
        this.viewIbtnLeft = viewIbtnLeft;
        // The debouncing listener drops rapid repeat clicks, so a double tap runs the handler
        // once.
        viewIbtnLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The enter and exit calls bracket the handler so the instrumentation records this
                // click around onViewClicked.
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                // All six listeners call the same handler with the clicked view, so the activity
                // must tell them apart by the view's id.
                target.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View viewIbtnRight = Utils.findRequiredView(source, R.id.ibtn_right, "field 'mIbtnRight' and method 'onViewClicked'");
        target.mIbtnRight = Utils.castView(viewIbtnRight, R.id.ibtn_right, "field 'mIbtnRight'", ImageButton.class);
        this.viewIbtnRight = viewIbtnRight;
        viewIbtnRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View viewIvAvatar = Utils.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onViewClicked'");
        target.mIvAvatar = Utils.castView(viewIvAvatar, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        this.viewIvAvatar = viewIvAvatar;
        viewIvAvatar.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mEtPersonName = Utils.findRequiredViewAsType(source, R.id.et_person_name, "field 'mEtPersonName'", EditText.class);
        target.mTvPersonBirthday = Utils.findRequiredViewAsType(source, R.id.tv_person_birthday, "field 'mTvPersonBirthday'", TextView.class);
        target.mTvPersonSex = Utils.findRequiredViewAsType(source, R.id.tv_person_sex, "field 'mTvPersonSex'", TextView.class);
        target.mTvCardid = Utils.findRequiredViewAsType(source, R.id.tv_cardid, "field 'mTvCardid'", TextView.class);
        target.mEtPersonId = Utils.findRequiredViewAsType(source, R.id.et_person_id, "field 'mEtPersonId'", EditText.class);
        target.mTvPersonPhone = Utils.findRequiredViewAsType(source, R.id.tv_person_phone, "field 'mTvPersonPhone'", TextView.class);
        View viewBtnPersonSave = Utils.findRequiredView(source, R.id.btn_person_save, "field 'mBtnPersonSave' and method 'onViewClicked'");
        target.mBtnPersonSave = Utils.castView(viewBtnPersonSave, R.id.btn_person_save, "field 'mBtnPersonSave'", Button.class);
        this.viewBtnPersonSave = viewBtnPersonSave;
        viewBtnPersonSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.mSll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'mSll'", StateLinearLayout.class);
        // This row is bound only for clicks, so there is no field assignment and no cast.
        View viewRlPersonSex = Utils.findRequiredView(source, R.id.rl_person_sex, "method 'onViewClicked'");
        this.viewRlPersonSex = viewRlPersonSex;
        viewRlPersonSex.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        View viewRlPersonBirthDay = Utils.findRequiredView(source, R.id.rl_person_birth_day, "method 'onViewClicked'");
        this.viewRlPersonBirthDay = viewRlPersonBirthDay;
        viewRlPersonBirthDay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                NBSActionInstrumentation.onClickEventEnter(clickedView, this);
                target.onViewClicked(clickedView);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and set to null before anything is cleared, so a repeated
        // unbind sees null and throws instead of clearing twice.
        PersonInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the views; any use of these fields
        // after unbind would hit null.
        target.mTvTitle = null;
        target.mIbtnLeft = null;
        target.mIbtnRight = null;
        target.mIvAvatar = null;
        target.mTvName = null;
        target.mEtPersonName = null;
        target.mTvPersonBirthday = null;
        target.mTvPersonSex = null;
        target.mTvCardid = null;
        target.mEtPersonId = null;
        target.mTvPersonPhone = null;
        target.mBtnPersonSave = null;
        target.mSll = null;

        // Removing each listener releases the anonymous listener, which holds the activity, from
        // the view; the view fields are then nulled.
        viewIbtnLeft.setOnClickListener(null);
        viewIbtnLeft = null;
        viewIbtnRight.setOnClickListener(null);
        viewIbtnRight = null;
        viewIvAvatar.setOnClickListener(null);
        viewIvAvatar = null;
        viewBtnPersonSave.setOnClickListener(null);
        viewBtnPersonSave = null;
        viewRlPersonSex.setOnClickListener(null);
        viewRlPersonSex = null;
        viewRlPersonBirthDay.setOnClickListener(null);
        viewRlPersonBirthDay = null;
    }
}

/*
 * Binds the views of a receiver-address form to the fields of a ReceiverAddressActivity and routes
 * clicks on four of them to its onClick, using Butter Knife helpers. The constructor looks up each
 * view by resource id, casts it to the field's type and stores it on the target. The four
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners later. unbind may run only once; it clears every bound field and listener.
 */
package com.galnelor.fnc.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class ReceiverAddressActivity_ViewBinding implements Unbinder {
  private ReceiverAddressActivity target;

  /**
   * The four view fields keep the clickable views so that unbind can remove their listeners after
   * the target's fields are nulled.
   */
  private View view7f090145;

  private View view7f09014c;

  private View view7f0901f5;

  private View view7f090081;

  public ReceiverAddressActivity_ViewBinding(ReceiverAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public ReceiverAddressActivity_ViewBinding(final ReceiverAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted description names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.ibtn_left, "field 'mIbtnLeft' and method 'onClick'");
    target.mIbtnLeft = Utils.castView(view, R.id.ibtn_left, "field 'mIbtnLeft'", ImageButton.class);
    view7f090145 = view;
    // The debouncing listener ignores repeated clicks that arrive before the previous one is
    // released, which stops double taps from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The target's onClick runs between instrumentation enter and exit calls. All four
        // clickable views share this one handler, so it must tell them apart by the id of v.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step. It is used for views that
    // have no click handler and so need no saved reference.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ibtn_right, "field 'mIbtnRight' and method 'onClick'");
    target.mIbtnRight = Utils.castView(view, R.id.ibtn_right, "field 'mIbtnRight'", ImageButton.class);
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtReceivingName = Utils.findRequiredViewAsType(source, R.id.et_receiving_name, "field 'mEtReceivingName'", EditText.class);
    target.mEtReceivingPhone = Utils.findRequiredViewAsType(source, R.id.et_receiving_phone, "field 'mEtReceivingPhone'", EditText.class);
    target.mTvReceivingArea = Utils.findRequiredViewAsType(source, R.id.tv_receiving_area, "field 'mTvReceivingArea'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_area, "field 'mLlSelectArea' and method 'onClick'");
    target.mLlSelectArea = Utils.castView(view, R.id.ll_select_area, "field 'mLlSelectArea'", LinearLayout.class);
    view7f0901f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mEtReceiverDetailAddress = Utils.findRequiredViewAsType(source, R.id.et_receiver_detail_address, "field 'mEtReceiverDetailAddress'", EditText.class);
    target.mCbSetDefault = Utils.findRequiredViewAsType(source, R.id.cb_set_default, "field 'mCbSetDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_receiving_addr_save, "field 'mBtnReceivingAddrSave' and method 'onClick'");
    target.mBtnReceivingAddrSave = Utils.castView(view, R.id.btn_receiving_addr_save, "field 'mBtnReceivingAddrSave'", Button.class);
    view7f090081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.mTvLength = Utils.findRequiredViewAsType(source, R.id.tv_address_length, "field 'mTvLength'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiverAddressActivity target = this.target;
    // A second call to unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even if the rest of this method stops partway, a
    // repeat call is still caught.
    this.target = null;

    target.mIbtnLeft = null;
    target.mTvTitle = null;
    target.mIbtnRight = null;
    target.mEtReceivingName = null;
    target.mEtReceivingPhone = null;
    target.mTvReceivingArea = null;
    target.mLlSelectArea = null;
    target.mEtReceiverDetailAddress = null;
    target.mCbSetDefault = null;
    target.mBtnReceivingAddrSave = null;
    target.mTvLength = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view7f090145.setOnClickListener(null);
    view7f090145 = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
    view7f0901f5.setOnClickListener(null);
    view7f0901f5 = null;
    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}

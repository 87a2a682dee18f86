/*
 * Wires MedicineDetailActivity to its layout with ButterKnife. The constructor looks up each view
 * by resource id and stores it in the activity's fields. It also attaches click listeners to six
 * views, and all six forward to the activity's single onClick. The binding keeps its own reference
 * to each clicked view, so unbind can later detach those listeners and clear the activity's view
 * fields. Every lookup is required, so all of these views must already be in the source hierarchy
 * when the constructor runs, and unbind may run only once per binding.
 */
package com.galnelor.fnc.ui.medicine;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnelor.fnc.R;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class MedicineDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how unbind detects a second call.
     */
    private MedicineDetailActivity target;

    /**
     * These six click-bound views are kept so unbind can remove their listeners. Three of them
     * (ibtn_left, tv_add_cart, tv_pay_now) have no activity field, so these references are the
     * only handle on them.
     */
    private View view7f09019a;
    private View view7f09050f;
    private View view7f090436;
    private View view7f090145;
    private View view7f0903bb;
    private View view7f09049d;

    /**
     * Uses the window's decor view as the lookup root, so ids are searched across the whole
     * activity window; the content view must already be set.
     */
    public MedicineDetailActivity_ViewBinding(MedicineDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because each anonymous listener calls target.onClick. Until unbind
     * removes the listeners, they keep the activity reachable from its views.
     */
    public MedicineDetailActivity_ViewBinding(final MedicineDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the quoted field, if the id is missing from source
        // or the view has another type. A layout change that drops or retypes one of these views
        // therefore fails here rather than as a null field later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ibtnRight = Utils.findRequiredViewAsType(source, R.id.ibtn_right, "field 'ibtnRight'", ImageButton.class);
        target.tvMedName = Utils.findRequiredViewAsType(source, R.id.tv_med_name, "field 'tvMedName'", TextView.class);
        target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
        target.tvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'tvFrom'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.llShopcart = Utils.findRequiredViewAsType(source, R.id.ll_shopcart, "field 'llShopcart'", LinearLayout.class);
        // For a view with both a field and a click handler, it is found once as a plain View, cast
        // for the field, and the same object is kept for unbinding.
        view = Utils.findRequiredView(source, R.id.iv_tab_cart, "field 'mIvTabCart' and method 'onClick'");
        target.mIvTabCart = Utils.castView(view, R.id.iv_tab_cart, "field 'mIvTabCart'", ImageView.class);
        view7f09019a = view;
        // DebouncingOnClickListener ignores a click posted right after an earlier one, so a rapid
        // double tap reaches onClick once. The enter and exit calls bracket the handler for the
        // instrumentation library and must stay paired around it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                // Every listener here forwards to the same onClick, so the activity must tell the
                // views apart by their id.
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.sll = Utils.findRequiredViewAsType(source, R.id.sll, "field 'sll'", StateLinearLayout.class);
        target.tvIndications = Utils.findRequiredViewAsType(source, R.id.tv_indications, "field 'tvIndications'", TextView.class);
        target.tvDosingrouteinfo = Utils.findRequiredViewAsType(source, R.id.tv_dosingrouteinfo, "field 'tvDosingrouteinfo'", TextView.class);
        target.tvContraindication = Utils.findRequiredViewAsType(source, R.id.tv_contraindication, "field 'tvContraindication'", TextView.class);
        target.tvMedattention = Utils.findRequiredViewAsType(source, R.id.tv_medattention, "field 'tvMedattention'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvMedpackprice = Utils.findRequiredViewAsType(source, R.id.tv_medpackprice, "field 'tvMedpackprice'", TextView.class);
        target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
        target.ivTmpType = Utils.findRequiredViewAsType(source, R.id.iv_tmp_type, "field 'ivTmpType'", ImageView.class);
        target.ivSaleOff = Utils.findRequiredViewAsType(source, R.id.iv_sale_off, "field 'ivSaleOff'", ImageView.class);
        target.llWrapJoin = Utils.findRequiredViewAsType(source, R.id.ll_wrap_join, "field 'llWrapJoin'", LinearLayout.class);
        target.llShopcartSaleoff = Utils.findRequiredViewAsType(source, R.id.ll_shopcart_saleoff, "field 'llShopcartSaleoff'", LinearLayout.class);
        target.llWrapSaleoff = Utils.findRequiredViewAsType(source, R.id.ll_wrap_saleoff, "field 'llWrapSaleoff'", LinearLayout.class);
        target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
        target.ivTabCartSaleOff = Utils.findRequiredViewAsType(source, R.id.iv_tab_cart_saleoff, "field 'ivTabCartSaleOff'", ImageView.class);
        target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
        // Bound as a plain View with no cast, so any view type at this id is accepted.
        target.viewDividerPrivilege = Utils.findRequiredView(source, R.id.view_divider_privilege, "field 'viewDividerPrivilege'");
        target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
        target.mRlBuyOrTreat = Utils.findRequiredViewAsType(source, R.id.rl_buy_or_treat, "field 'mRlBuyOrTreat'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_wechat_buy, "field 'mTvWechatBuy' and method 'onClick'");
        target.mTvWechatBuy = Utils.castView(view, R.id.tv_wechat_buy, "field 'mTvWechatBuy'", TextView.class);
        view7f09050f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_treat, "field 'mTvGotoTreat' and method 'onClick'");
        target.mTvGotoTreat = Utils.castView(view, R.id.tv_goto_treat, "field 'mTvGotoTreat'", TextView.class);
        view7f090436 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.ibtn_left, "method 'onClick'");
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_cart, "method 'onClick'");
        view7f0903bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_now, "method 'onClick'");
        view7f09049d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Order matters: target is read and cleared first, so a second call throws instead of touching
     * the activity again. Then the fields are nulled and each listener is removed.
     */
    @Override
    public void unbind() {
        MedicineDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ibtnRight = null;
        target.tvMedName = null;
        target.tvSpecification = null;
        target.tvFrom = null;
        target.tvPrice = null;
        target.llShopcart = null;
        target.mIvTabCart = null;
        target.sll = null;
        target.tvIndications = null;
        target.tvDosingrouteinfo = null;
        target.tvContraindication = null;
        target.tvMedattention = null;
        target.tvHint = null;
        target.tvMedpackprice = null;
        target.ivType = null;
        target.ivTmpType = null;
        target.ivSaleOff = null;
        target.llWrapJoin = null;
        target.llShopcartSaleoff = null;
        target.llWrapSaleoff = null;
        target.llRecommend = null;
        target.ivTabCartSaleOff = null;
        target.rvRecommend = null;
        target.viewDividerPrivilege = null;
        target.rvPrivilege = null;
        target.mRlBuyOrTreat = null;
        target.mTvWechatBuy = null;
        target.mTvGotoTreat = null;

        // Each anonymous listener still holds the activity, so removing it breaks that link.
        // Nulling the binding's own fields stops the binding from holding these views.
        view7f09019a.setOnClickListener(null);
        view7f09019a = null;
        view7f09050f.setOnClickListener(null);
        view7f09050f = null;
        view7f090436.setOnClickListener(null);
        view7f090436 = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        view7f0903bb.setOnClickListener(null);
        view7f0903bb = null;
        view7f09049d.setOnClickListener(null);
        view7f09049d = null;
    }
}

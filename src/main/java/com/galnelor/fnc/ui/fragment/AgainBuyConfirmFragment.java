/*
 * Shows a dialog for buying again the goods of an earlier order: a checkbox list of the goods, a
 * select-all box, a running total and a settle button. newInstance puts the goods list in the
 * arguments, initView sets up the list and zeroed labels, and initData loads the goods, selects
 * them all and calls onSelected. The adapter calls onSelected on every change, and it recounts the
 * checked rows, reprices them and syncs the select-all box. Settling turns the checked rows into
 * GoodsEntity items and opens OrderDetailActivity with them.
 */
package com.galnelor.fnc.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.AgainBugGoodsDataAdapter;
import com.galnelor.fnc.base.BaseDialogFragment;
import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.interfaces.OnItemSelectListener;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.NumberArithmeticUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class AgainBuyConfirmFragment extends BaseDialogFragment implements OnItemSelectListener {
    private static final String KEY_DATA = "data";

    @BindView(R.id.ibtn_close)
    ImageButton ibtnClose;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    
    private List<OrderGoods> mData;
    private AgainBugGoodsDataAdapter mAdapter;
    private List<GoodsEntity> mGoodsLists;
    /**
     * Number of checked rows, recomputed from scratch by onSelected and read by the settle button.
     */
    private int mSelectCount = 0;
    private BigDecimal mPriceDecimal;
    private BigDecimal mQuantityDecimal;
    /**
     * 1 means the next select-all click checks every row, 2 means it clears them; onSelected
     * resets it from the adapter's real state.
     */
    private int selectTag = 1;

    public static AgainBuyConfirmFragment newInstance(List<OrderGoods> data) {
        Bundle bundle = new Bundle();
        // The list must be a Serializable implementation such as ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable(KEY_DATA, (Serializable) data);
        AgainBuyConfirmFragment fragment = new AgainBuyConfirmFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dialog_againbuyconfirm;
    }

    @Override
    public void initView(Bundle getBundle) {
        // Reads back the goods list stored by newInstance; the cast is unchecked, so a wrong
        // element type only fails when rows are used.
        mData = (List<OrderGoods>) getBundle.getSerializable(KEY_DATA);
        mAdapter = new AgainBugGoodsDataAdapter(getActivity());
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(0, 0, 0, 2);
        rvGoods.addItemDecoration(spaceItemDecoration);
        rvGoods.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvGoods.setHasFixedSize(true);
        rvGoods.setAdapter(mAdapter);
        mAdapter.setOnItemSelectListener(this);

        // Shows "Settle(0)" and a total of 0 until initData loads the goods and onSelected
        // recomputes both labels.
        tvSettlement.setText("结算(" + mSelectCount + ")");
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                .append(getActivity(),"合计：").setProportion(0.95f)
                .append(getActivity(),"¥").setForegroundColor(ResUtils.getColor(R.color.color_red)).setProportion(0.75f)
                .append(getActivity(),"0").setForegroundColor(ResUtils.getColor(R.color.color_red))
                .create(getActivity());
        tvTotal.setText(builder);
    }

    @OnClick({R.id.ibtn_close, R.id.cb, R.id.tv_settlement})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ibtn_close:
                dismiss();
                break;
            case R.id.cb:
                if (selectTag == 1) {
                    mAdapter.selectAll();
                    cb.setText(" 全选");
                    selectTag = 2;
                } else {
                    mAdapter.unSelectAll();
                    cb.setText(" 全选");
                    selectTag = 1;
                }
                // The select-all branch only changes row states, and onSelected recomputes the
                // count, total and checkbox from them; the arguments are ignored.
                onSelected(0, 0, 0);
                break;
            case R.id.tv_settlement:
                // Exit is reported before each early return so every instrumentation enter has a
                // matching exit.
                if (mSelectCount == 0) {
                    showToast("请先选择商品");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Rebuilt on each settle so rows unchecked since an earlier settle are left out;
                // each entry keeps the row's flow and total amount.
                mGoodsLists = new ArrayList<>();
                if (CollectionUtils.isEmpty(mAdapter.getDataList())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                for (OrderGoods entity : mAdapter.getDataList()) {
                    if (entity.isChecked()) {
                        mGoodsLists.add(new GoodsEntity(entity.getItem().getFlow(), entity.getTotalAmount()));
                    }
                }
                // The dialog stays open after launching the order screen.
                OrderDetailActivity.launch(getActivity(),"orderSelf",null,null,mGoodsLists);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void initData() {
        // With a null or empty list nothing is loaded and the labels stay at zero.
        if (CollectionUtils.isNotEmpty(mData)) {
            mAdapter.setDataList(mData);
            mAdapter.selectAll();
            onSelected(0,0,0);
            // Set after onSelected, so the next select-all click clears the rows even if the
            // adapter did not report all checked.
            selectTag = 2;
        }
    }

    /**
     * Recomputes everything from the adapter's rows rather than applying the changed position, so
     * its arguments don't matter.
     */
    @Override
    public void onSelected(int position, int number, int owner) {
        if (mAdapter.isAllCheckedFromSettle()) {
            cb.setChecked(true);
            selectTag = 2;
            cb.setText(" 全选");
        } else {
            cb.setChecked(false);
            selectTag = 1;
            cb.setText(" 全选");
        }

        mSelectCount = 0;
        mPriceDecimal = new BigDecimal(0);
        mQuantityDecimal = new BigDecimal(0);

        // Each checked row adds packPrice times totalAmount; for example, rows at 12.5 × 2 and 3 ×
        // 1 give 25.0 and 3, which safeAdd gathers into the shown amount.
        for (OrderGoods item : mAdapter.getDataList()) {
            if (item.isChecked()) {
                mSelectCount++;
                // Overwritten for each checked row; it only holds the current row's quantity
                // during that row's multiplication.
                mQuantityDecimal = new BigDecimal(item.getTotalAmount());
                mPriceDecimal = NumberArithmeticUtils.safeAdd(mPriceDecimal, new BigDecimal(item.getItem().getPackPrice()).multiply(mQuantityDecimal));
            }
        }
        tvSettlement.setText("结算(" + mSelectCount + ")");
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("").append(getActivity(),"合计：").setProportion(0.85f)
                .append(getActivity(), "¥").setForegroundColor(ResUtils.getColor(R.color.color_red)).setProportion(0.75f)
                .append(getActivity(), String.valueOf(mPriceDecimal)).setForegroundColor(ResUtils.getColor(R.color.color_red))
                .create(getActivity());
        tvTotal.setText(builder);
    }
}

/*
 * Shows the patient's shopping cart as a list and lets the user check items, then either settle
 * them into an order or delete them, depending on an edit mode. The presenter loads the cart and
 * reports back through the view callbacks. The adapter reports each checkbox or quantity change
 * through onSelected, which recounts the selection, re-sums the price and keeps the select-all
 * checkbox in step. editTag and selectTag are shared by the click handler, onSelected and the load
 * callback, and the adapter's edit tag is always set together with editTag. Settlement copies the
 * checked carts into goods and medicine item lists, which recipeIntent later hands to the order or
 * review screens.
 */
package com.galnelor.fnc.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.ShopCartDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpFragment;
import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.entity.request.CartRecipeParam;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.entity.response.Cart;
import com.galnelor.fnc.entity.response.GoodsEntity;
import com.galnelor.fnc.entity.response.RecipeRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.OnItemSelectListener;
import com.galnelor.fnc.interfaces.contract.ShopCartContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.ShopCartPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailActivity;
import com.galnelor.fnc.ui.medicine.MedicineSearchActivity;
import com.galnelor.fnc.ui.my.PersonInfoActivity;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.NumberArithmeticUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, the adapter's selection and item-click listener, and the retry
 * listener of the state layout.
 */
public class ShopCartListFragment extends BaseMvpFragment<ShopCartContract.Presenter> implements ShopCartContract.View
        , OnItemSelectListener, OnItemClickListener, StateLinearLayout.onErrorRefreshListener {

    /**
     * Marks the argument of newInstance; it has no members.
     */
    public @interface Tag {

    }

    private static final String TAG = "TAGShopCartListFragment";

    public final static String TYPE_RX = "Y";//处方
    public final static String TYPE_OTHER = "N";//非处方
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_modify)
    TextView tvModify;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_no_login)
    LinearLayout llNoLogin;
    @BindView(R.id.sll)
    StateLinearLayout sll;
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * Read from AccountManager in initData and sent with every presenter request.
     */
    private String mPatientFlow;
    /**
     * Cart kind passed to getCartList on each load.
     */
    private String mTag;
    private ShopCartDataAdapter mAdapter;
    /**
     * Count of checked carts. onSelected rebuilds it from scratch on every call, each list load
     * sets it to 0, and settlement refuses to run while it is 0.
     */
    private int mSelectCount = 0;
    /**
     * Sum of pack price times amount over the checked carts. It is set to "0.00" (scale 2) when
     * nothing is checked, so the total reads 0.00 and not 0.
     */
    private BigDecimal priceDecimal;
    /**
     * Scratch value holding the current cart's amount during the sum in onSelected.
     */
    private BigDecimal quantityDecimal;
    /**
     * Also decides which adapter check query onSelected uses and whether the settlement button
     * settles or deletes.
     */
    private int editTag = 1;//1 编辑  2 完成
    /**
     * Decides whether the next click on cb selects all or clears all; onSelected re-derives it
     * from the adapter after each change.
     */
    private int selectTag = 1;//1 未全选 2 全选
    /**
     * Filled at settlement with the item flow and amount of each checked cart and read later by
     * recipeIntent; it is null until the first settlement.
     */
    private ArrayList<GoodsEntity> mGoodsLists;
    /**
     * Fuller per-item record of the same checked carts, passed to the review screen from the
     * "visit" dialog.
     */
    private ArrayList<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;

    @Override
    public ShopCartContract.Presenter initPresenter() {
        return new ShopCartPresenter(this);
    }

    /**
     * Stores the tag in the arguments bundle under the key "tag".
     */
    public static ShopCartListFragment newInstance(@Tag String tag) {
        ShopCartListFragment fragment = new ShopCartListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reloads the cart on either of the two event codes and ignores every other code; events
     * arrive because isRegisterEventBus returns true.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        switch (event.getCode()) {
            case 65281:
            case 65315:
                initData();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTag = savedInstanceState.getString("tag");
        mAdapter = new ShopCartDataAdapter(getActivity());
        rv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 2));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Tells RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout.
        rv.setHasFixedSize(true);
        rv.setAdapter(mAdapter);
    }

    /**
     * Every load returns to settle mode with select-all off before the request goes out. Results
     * come back through getCartListSucess or one of the page-state callbacks.
     */
    @Override
    protected void initData() {
        cb.setChecked(false);
        editTag = 1;
        mAdapter.setEditTag(1);
        tvModify.setText("编辑");
        selectTag = 1;
        mPatientFlow = AccountManager.getInstance().getPatientFlow(getActivity());
        mPresenter.getCartList(mPatientFlow, mTag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopcart_list;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initListener() {
        mAdapter.setOnItemClick(this);
        mAdapter.setOnItemSelectListener(this);
        sll.setonErrorRefreshListener(this);
    }

    /**
     * Replaces the adapter data and zeroes the count and price; the two branches differ only in
     * the button label for the current mode.
     */
    @Override
    public void getCartListSucess(List<Cart> list) {
        mAdapter.setDataList(list);
        mSelectCount = 0;
        if (editTag == 1) {
            tvSettlement.setText("结算");
            priceDecimal = new BigDecimal("0.00");
        } else {
            tvSettlement.setText("删除");
            priceDecimal = new BigDecimal("0.00");
        }
        // Same layout as the total built in onSelected: label, red currency sign, red amount and
        // grey shipping note. Here the amount is the fixed text "0.0".
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                .append(getActivity(), "合计：")
                .setProportion(0.9f)
                .append(getActivity(), "¥")
                .setForegroundColor(ResUtils.getColor(R.color.color_red))
                .setProportion(0.75f)
                .append(getActivity(), "0.0")
                .setForegroundColor(ResUtils.getColor(R.color.color_red))
                .append(getActivity(), "(不含运费)")
                .setProportion(0.75f)
                .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                .create(getActivity());
        tvTotal.setText(builder);
    }

    /**
     * Only resets the select-all checkbox and selectTag; the adapter, the count and the total are
     * not touched here.
     */
    @Override
    public void deleteCartSucess() {
        cb.setChecked(false);
        cb.setText(" 全选");
        selectTag = 1;
    }

    /**
     * Routes on the trimmed dest, so dest must not be null. "orderAndPat" and "order" open order
     * detail with mGoodsLists under different mode strings, "visit" shows a choice dialog, and any
     * other value does nothing.
     */
    @Override
    public void recipeIntent(RecipeRespEntity entity) {
        String dest = entity.getDest();
        String message = entity.getMessage();
        switch (dest.trim()) {
            case "orderAndPat":
                OrderDetailActivity.launch(getActivity(), "orderAndPat",
                        "", "", mGoodsLists);
                break;
            case "order":
                OrderDetailActivity.launch(getActivity(), "orderSelf",
                        "", "", mGoodsLists);
                break;
            case "visit":
                // The message is set only when non-empty. The negative button opens order detail
                // exactly as the "orderAndPat" case does. The positive button sends a user without
                // saved personal data to PersonInfoActivity with mode 1, and otherwise opens the
                // review screen with mMedItemsLists.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                if (StringUtils.isNotEmpty(message)) {
                    builder.setMessage(message);
                }
                // 按钮1
                builder.setNegativeButton("门店自提",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                OrderDetailActivity.launch(getActivity(), "orderAndPat",
                                        "", "", mGoodsLists);
                            }
                        });
                // 按钮2
                builder.setPositiveButton(R.string.clinic_medicine,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!AccountManager.getInstance().isSetPersonData(getActivity())) {
                                    PersonInfoActivity.start(getActivity(), 1);
                                } else {
                                    ReviewInfoActivity.start(mActivity, mMedItemsLists, null);
                                }
                            }
                        });
                builder.show();
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_modify, R.id.tv_settlement, R.id.cb, R.id.btn_go_login, R.id.btn_go_search})
    public void onClick(View view) {
        // Every return path calls onClickEventExit, pairing with this enter, which is why each
        // early return below calls it too.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.tv_modify:
                // The adapter tag is changed and selections are cleared before onSelected(0,0,0)
                // recounts. Amount 0 skips the quantity request. onSelected still sees the old
                // editTag and writes the old mode's labels, and the lines below then overwrite the
                // button text for the new mode.
                if (editTag == 1) {//点击了编辑
                    mAdapter.setEditTag(2);
                    mAdapter.unSelectAll();
                    onSelected(0,0,0);
                    tvModify.setText("完成");
                    editTag = 2;
                    if (mSelectCount > 0) {
                        tvSettlement.setText("删除(" + mSelectCount + ")");
                    } else {
                        tvSettlement.setText("删除");
                        priceDecimal = new BigDecimal("0.00");
                    }
                } else {
                    mAdapter.setEditTag(1);
                    mAdapter.unSelectAll();
                    onSelected(0,0,0);
                    tvModify.setText("编辑");
                    editTag = 1;
                    if (mSelectCount > 0) {
                        tvSettlement.setText("结算(" + mSelectCount + ")");
                    } else {
                        tvSettlement.setText("结算");
                        priceDecimal = new BigDecimal("0.00");
                    }
                }

                break;
            case R.id.tv_settlement:
                // A click with nothing checked only shows a toast.
                if (mSelectCount == 0) {
                    toast("请先选择商品");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Three parallel lists are built from the checked carts in adapter order: goods
                // for the order screen, medicine items for the review screen, and cart flows for
                // the request.
                ArrayList cartList = new ArrayList();
                mMedItemsLists = new ArrayList<>();
                mGoodsLists = new ArrayList<>();
                List<Cart> dataList = mAdapter.getDataList();
                if (CollectionUtils.isEmpty(dataList)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                for (Cart data : dataList) {
                    if (data.isChecked()) {
                        GoodsEntity goods = new GoodsEntity(data.getItemFlow(),
                                data.getTotalAmount());
                        mGoodsLists.add(goods);
                        ChangeOrderInfoRequestParams.MedItemsBean medItems = new ChangeOrderInfoRequestParams
                                .MedItemsBean(data.getItemFlow(),data.getTotalAmount(),data.getItemName(),
                                data.getItemSpec(),data.getFactoryName(),data.getItemCode());
                        mMedItemsLists.add(medItems);
                        cartList.add(data.getCartFlow());
                    }
                }
                // The dialog listener captures this array, so a confirmed delete uses the
                // selection as it was at the click.
                Object[] cartFlows = cartList.toArray();
                // Settle mode sends the cart flows to cartRecipe, whose reply arrives in
                // recipeIntent. Delete mode first asks in a non-cancelable dialog, where cancel
                // does nothing.
                if (editTag == 1) {//结算
                    LogUtils.i("gh", "结算的CartFlow:" + cartFlows.length);
                    mPresenter.cartRecipe(new CartRecipeParam(mPatientFlow, cartFlows));
                } else {//删除
                    new AlertDialog.Builder(getActivity())
                            .setCancelable(false)
                            .setTitle(ResUtils.getText(R.string.str_tip))
                            .setMessage("确定删除选中的商品?")
                            .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                            .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    LogUtils.i("gh", "删除的CartFlow:" + cartFlows.length);
                                    mPresenter.deleteCart(new DeleteCartParam(mPatientFlow, cartFlows));
                                }
                            })
                            .show();
                }

                break;
            case R.id.cb:
                LogUtils.d(TAG, "onClick: " + selectTag + " " +editTag);
                // selectAll gets 2 in settle mode and 1 in delete mode. The onSelected call below
                // then re-derives selectTag and the checkbox text from the adapter, replacing the
                // text set here.
                if (selectTag == 1) {//全选
                    if (editTag == 1) {
                        mAdapter.selectAll(2);
                    } else {
                        mAdapter.selectAll(1);
                    }
                    selectTag = 2;
                } else {//全部取消
                    mAdapter.unSelectAll();
                    selectTag = 1;
                }
                cb.setText(" 全选");
                onSelected(0,0,0);
                break;
            case R.id.btn_go_login:
                launchActivity(VerifyCodeLoginActivity.class);
                break;
            case R.id.btn_go_search:
                launchActivity(MedicineSearchActivity.class);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The adapter calls this with a position, a new amount and a state, and this class calls it
     * with zeros to recount only. The select-all sync uses the check query that matches the
     * current mode.
     */
    @Override
    public void onSelected(int position, int amount, int state) {
        if (editTag == 1) {
            boolean allChecked = mAdapter.isAllCheckedFromSettle();
            if (allChecked) {
                cb.setChecked(true);
                cb.setText(" 全选");
                selectTag = 2;
            } else {
                cb.setChecked(false);
                cb.setText(" 全选");
                selectTag = 1;
            }
        } else {
            boolean allChecked = mAdapter.isAllCheckedFromDelete();
            if (allChecked) {
                cb.setChecked(true);
                cb.setText(" 取消全选");
                selectTag = 2;
            } else {
                cb.setChecked(false);
                cb.setText(" 全选");
                selectTag = 1;
            }
        }
        // A quantity update is sent only when amount > 0 and state >= 0; the position must then be
        // a valid index into the adapter list.
        if (amount > 0 && state >= 0) {
            Cart cart = mAdapter.getDataList().get(position);
            String cartFlow = cart.getCartFlow();
            mPresenter.adjustCartAmount(new AdjustCartAmountParam(mPatientFlow, cartFlow, amount));
        }
        mSelectCount = 0;
        priceDecimal = BigDecimal.ZERO;
        quantityDecimal = BigDecimal.ZERO;
        // Example: two checked carts with price 12.50 and amount 2, and price 3.00 and amount 1,
        // give 25.00 + 3.00 = 28.00. The count becomes 2 and the button reads "结算(2)" in settle
        // mode.
        for (Cart data : mAdapter.getDataList()) {
            if (data.isChecked()) {
                mSelectCount++;
                quantityDecimal = new BigDecimal(data.getTotalAmount());
                BigDecimal orPrice = new BigDecimal(data.getMedPackPrice());
                priceDecimal = NumberArithmeticUtils.safeAdd(priceDecimal, orPrice.multiply(quantityDecimal));
            }
        }
        if (editTag == 1) {
            if (mSelectCount > 0) {
                tvSettlement.setText("结算(" + mSelectCount + ")");
            } else {
                tvSettlement.setText("结算");
                // Replaces the unscaled ZERO from above so the label shows 0.00.
                priceDecimal = new BigDecimal("0.00");
            }
        } else {
            if (mSelectCount > 0) {
                tvSettlement.setText("删除(" + mSelectCount + ")");
            } else {
                tvSettlement.setText("删除");
                priceDecimal = new BigDecimal("0.00");
            }
        }
        // Shows priceDecimal through its BigDecimal string form, so the scale from the
        // multiplications carries into the text.
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                .append(getActivity(), "合计：")
                .setProportion(0.9f)
                .append(getActivity(), "¥")
                .setForegroundColor(ResUtils.getColor(R.color.color_red))
                .setProportion(0.75f)
                .append(getActivity(), String.valueOf(priceDecimal))
                .setForegroundColor(ResUtils.getColor(R.color.color_red))
                .append(getActivity(), "(不含运费)")
                .setProportion(0.75f)
                .setForegroundColor(ResUtils.getColor(R.color.color_mid_font))
                .create(getActivity());
        tvTotal.setText(builder);
    }

    @Override
    public void onItemClick(View view, int position, int extra) {
        // The position must index the adapter list; the item's flow opens its detail screen.
        Cart cart = mAdapter.getDataList().get(position);
        MedicineDetailActivity.launch(getActivity(), cart.getItemFlow(), "", null);
    }

    @Override
    public void showToLoginView() {
        // The no-login panel is shown over the content state; the empty panel is left as it was.
        sll.showSuccess();
        llNoLogin.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadingPage() {
        sll.showLoading();
    }

    @Override
    public void showSucessPage() {
        llEmpty.setVisibility(View.GONE);
        llNoLogin.setVisibility(View.GONE);
        sll.showSuccess();
    }

    @Override
    public void showEmptyPage() {
        // The no-login panel is hidden first so the two panels never show together here.
        sll.showSuccess();
        llNoLogin.setVisibility(View.GONE);
        llEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetWorkErrorPage() {
        sll.showNoNetwork();
    }

    @Override
    public void onErrorRefresh() {
        // Retrying runs the whole initData, so it also resets edit mode and select-all.
        initData();
    }


}

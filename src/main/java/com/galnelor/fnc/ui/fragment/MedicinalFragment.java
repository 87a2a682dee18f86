/*
 * Shows the patient's medicine cart and runs its server flows through separate presenters: loading
 * the list, changing an item's amount, deleting checked items and turning checked items into a
 * recipe request, each reporting back to this fragment. Two int flags carry state across all
 * handlers: editTag (1 settles, 2 deletes) and selectTag (1 means the checkbox will select all, 2
 * means it will clear). onSelected recomputes count and total from the adapter's checked rows
 * after each change. The recipe result opens order confirmation directly, or a dialog that can
 * lead through a profile and department check to the review screen.
 */
package com.galnelor.fnc.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.request.AdjustCartAmountParam;
import com.galnelor.fnc.entity.request.CartForRecipeParam;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.DeleteCartParam;
import com.galnelor.fnc.entity.response.Department;
import com.galnelor.fnc.entity.response.DeptListEntity;
import com.galnelor.fnc.entity.response.RecipeResultEntity;
import com.galnelor.fnc.entity.response.ShopCartEntity;
import com.galnelor.fnc.interfaces.contract.AdjustCartAmountContract;
import com.galnelor.fnc.interfaces.contract.CartForRecipeContract;
import com.galnelor.fnc.interfaces.contract.DeleteCartContract;
import com.galnelor.fnc.interfaces.contract.DepartmentDetailContract;
import com.galnelor.fnc.interfaces.contract.ShopCartListsContract;
import com.galnelor.fnc.interfaces.listener.OnItemClickListener;
import com.galnelor.fnc.interfaces.listener.OnItemSelectListener;
import com.galnelor.fnc.manager.DialogManager;
import com.galnelor.fnc.presenter.AdjustCartAmountPresenter;
import com.galnelor.fnc.presenter.CartForRecipePresenter;
import com.galnelor.fnc.presenter.DeleteCartPresenter;
import com.galnelor.fnc.presenter.DepartmentDetailPresenter;
import com.galnelor.fnc.presenter.ShopCartListsPresenter;
import com.galnelor.fnc.ui.adapter.ShopCartAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.base.BaseFragment;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.medicine.MedicineDetailsActivity;
import com.galnelor.fnc.ui.medicine.MedicineSearchActivity;
import com.galnelor.fnc.ui.my.PersonDataActivity;
import com.galnelor.fnc.ui.order.OrderConfirmation2Activity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.NumberArithmeticUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ResourceUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.widget.SpaceItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车fragment
 */
public class MedicinalFragment extends BaseFragment<ShopCartListsContract.Presenter>
        implements ShopCartListsContract.View, AdjustCartAmountContract.View,
        DeleteCartContract.View, CartForRecipeContract.View, OnItemSelectListener {

    /**
     * These eight fields are written directly by the generated binder's bind and set back to null
     * by its unbind, which is why they cannot be private.
     */
    @Bind(R.id.cb)
    CheckBox cb;//全选
    @Bind(R.id.tv_modify)
    TextView tvModify;//编辑
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.tv_total)
    TextView tvTotal;//合计
    @Bind(R.id.tv_settlement)
    TextView tvSettlement;//结算
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;//购物车为空
    @Bind(R.id.btn_go_login)
    Button btnGoLogin;//去登录
    @Bind(R.id.rl_no_login)
    RelativeLayout rlNoLogin;//未登录

    /**
     * The adapter's rows and each row's checked flag are the only record of selection; count,
     * total and the item lists are all recomputed from them.
     */
    private ShopCartAdapter mAdapter; //购物车适配器
    /**
     * Count of checked rows from the last onSelected run; zeroed on each cart load, and while it
     * is 0 the settle button only shows a toast.
     */
    private int mSelectCount = 0;//选中数量
    //合计金额
    private BigDecimal priceDecimal;
    //数量
    private BigDecimal quantityDecimal;
    /**
     * Holds whichever message dialog was shown last so its button listeners can close it; the
     * delete confirmation and the visit dialog both write here.
     */
    private Dialog dialog;
    /**
     * 1 is settle mode and 2 is delete mode; it is pushed to the adapter and picks the all-checked
     * test, the button label and what the settle button does.
     */
    private int editTag = 1;//编辑标签
    /**
     * 1 means the next checkbox tap selects all, 2 means it clears; onSelected sets it again from
     * the adapter's real state after each change.
     */
    private int selectTag = 1;
    private AdjustCartAmountPresenter mAdjustCartAmountPresenter;
    private DeleteCartPresenter mDeleteCartPresenter;
    private CartForRecipePresenter mPartForRecipePresenter;
    /**
     * Rebuilt from the checked rows on each settle or delete tap, then passed as an extra to order
     * confirmation and the review screen, so those screens get the selection as of that tap.
     */
    private ArrayList<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;
    /**
     * Re-read from preferences on every load and reused by the adjust, delete and recipe requests.
     */
    private String patientFlow;
    /**
     * Created on first use in checkIsExitDepartment and detached in onDestroyView.
     */
    private DepartmentDetailPresenter departmentDetailPresenter;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_cart_medicinal;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Request code 2 is used for the login screen, so a successful login reloads the cart.
            if (2 == requestCode) {
                requestData();
            } else if (256 == resultCode) {
                requestData();
            } else if (263 == resultCode) {
                requestData();
            }
        } else if (289 == requestCode && 290 == resultCode) {
            // Request 289 is the profile screen opened by checkIsExitDepartment; when it returns
            // 290 the check runs again, so the flow resumes once the user has filled in the
            // profile.
            checkIsExitDepartment();
        }
    }

    /**
     * Gate before follow-up consultation: name, sex and birthday must all be stored in
     * preferences. If any is empty it shows a toast, opens the profile screen under request 289
     * and stops; otherwise it asks for the patient's available departments, whose answer arrives
     * in departmentDetailView.
     */
    private void checkIsExitDepartment() {
        String personName = PreferenceUtil.getInstance().getPatientName(getActivity());
        String personSex = PreferenceUtil.getInstance().getSexName(getActivity());
        String personBirthday = PreferenceUtil.getInstance().getBirthday(getActivity());
        if (TextUtils.isEmpty(personName) || TextUtils.isEmpty(personSex) || TextUtils.isEmpty(personBirthday)) {
            showToast("请完善个人资料");
            Intent intent = new Intent(getActivity(), PersonDataActivity.class);
            startActivityForResult(intent, 289);
            return;
        }
        // Built once with departmentDetailView as its view, then reused on later checks.
        if (departmentDetailPresenter == null) {
            departmentDetailPresenter = new DepartmentDetailPresenter(departmentDetailView);
        }
        departmentDetailPresenter.availableDeptList(PreferenceUtil.getInstance().getPatientFlow(getActivity()), "");
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Codes 65282 and 65283 run the same full reset: checkbox cleared and given the select-all
     * label, settle mode restored in both the fragment and the adapter, and the cart reloaded.
     * 65286 only reloads; other codes are ignored.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            case 65282:
                cb.setChecked(false);
                selectTag = 1;
                cb.setText(" 全选");
                editTag = 1;
                tvModify.setText("编辑");
                tvSettlement.setText("结算");
                requestData();
                // The adapter gets the new edit tag before the redraw so its rows render in settle
                // mode.
                mAdapter.setEditTag(editTag);
                mAdapter.notifyDataSetChanged();
                break;
            case 65283:
                cb.setChecked(false);
                selectTag = 1;
                cb.setText(" 全选");
                editTag = 1;
                tvModify.setText("编辑");
                tvSettlement.setText("结算");
                requestData();
                mAdapter.setEditTag(editTag);
                mAdapter.notifyDataSetChanged();
                break;

            case 65286:
                requestData();
                break;

            default:
                break;
        }
    }

    /**
     * 网络请求
     */
    private void requestData() {
        // Read on every load so a patient change between loads is picked up; the second argument
        // is passed as "Y".
        patientFlow = PreferenceUtil.getInstance().getPatientFlow(getActivity());
        presenter.getShopCartLists(patientFlow, "Y");
    }

    /**
     * Registers the list presenter through createPresenter, which backs the presenter field that
     * requestData uses, and creates the three side presenters with this fragment as their view, so
     * all their callbacks land in this class. It then wires the list, shows a zero total and
     * starts the first load.
     */
    @Override
    public void initView() {
        createPresenter(new ShopCartListsPresenter(this));

        mAdjustCartAmountPresenter = new AdjustCartAmountPresenter(this);

        mDeleteCartPresenter = new DeleteCartPresenter(this);

        mPartForRecipePresenter = new CartForRecipePresenter(this);

        mAdapter = new ShopCartAdapter(getActivity());
        rv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 2));
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setHasFixedSize(true);
        rv.setAdapter(mAdapter);
        mAdapter.setOnItemSelectListener(this);
        // A row tap opens that medicine's details; position is used directly as an index into
        // getDataList.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MedicineDetailsActivity.class);
                intent.putExtra("itemFlow", ((ShopCartEntity.CartListBean) mAdapter.getDataList().get(position)).getItemFlow());
                startActivity(intent);
            }
        });
        // The total is three spans: the label at 0.9 scale, a red currency sign at 0.75 scale, and
        // the red amount. getDataSuccess and onSelected build the same spans, so a style change
        // has to be made in all three places.
        SpannableStringBuilder totalSpan = SpanStringUtils.getBuilder("")
                .append(getActivity(), "合计：").setProportion(0.9f)
                .append(getActivity(), "￥")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .setProportion(0.75f)
                .append(getActivity(), "0.0")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .create(getActivity());
        tvTotal.setText(totalSpan);
        requestData();//网络请求

    }

    @Override
    public void bindEvent() {

    }

    /**
     * One handler for the five views the binder wires, told apart by id; the search button has no
     * field and is reached only here.
     */
    @OnClick({R.id.cb, R.id.tv_modify, R.id.tv_settlement, R.id.btn_go_search, R.id.btn_go_login})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Search needs a logged-in user; otherwise login opens under request 2, and
            // onActivityResult reloads the cart when it succeeds.
            case R.id.btn_go_search: {
                if (PreferenceUtil.getInstance().getLoginStatus(getActivity())) {
                    startActivity(new Intent(getActivity(), MedicineSearchActivity.class));
                }else{
                    Intent intent = new Intent(getActivity(), VerifyCodeLoginActivity.class);
                    startActivityForResult(intent, 2);
                }
                break;
            }
            case R.id.btn_go_login: {
                Intent intent = new Intent(getActivity(), VerifyCodeLoginActivity.class);
                startActivityForResult(intent, 2);
                break;
            }
            // selectTag picks the direction. Select-all passes 2 in settle mode and 1 in delete
            // mode to the adapter, values as given.
            case R.id.cb:
                if (selectTag == 1) {
                    //全选
                    if (editTag == 1) {
                        mAdapter.selectAll(2);
                    } else {
                        mAdapter.selectAll(1);
                    }

                    // The label and selectTag set here are provisional: onSelected below sets both
                    // again from whether the adapter now reports every row checked.
                    cb.setText(" 取消全选");
                    selectTag = 2;
                } else {
                    //取消全选
                    mAdapter.unSelectAll();
                    cb.setText(" 全选");
                    selectTag = 1;
                }
                //刷新选中状态，参数传0不调整数量
                onSelected(0, 0, 0);
                break;
            // Switching mode in either direction clears the selection first.
            case R.id.tv_modify:
                if (editTag == 1) {
                    mAdapter.setEditTag(2);
                    //编辑为2的时候  全选状态为取消
                    mAdapter.unSelectAll();
                    // onSelected runs while editTag still holds the old mode, so it applies the
                    // old mode's label and all-checked test; the lines after overwrite the label
                    // for the new mode.
                    onSelected(0, 0, 0);
                    tvModify.setText("完成");
                    editTag = 2;
                    // mSelectCount here is whatever onSelected just counted after unSelectAll.
                    if (mSelectCount > 0) {
                        tvSettlement.setText("删除(" + mSelectCount + ")");
                    } else {
                        tvSettlement.setText("删除");
                        priceDecimal = new BigDecimal("0.00");
                    }
                } else {
                    mAdapter.setEditTag(1);
                    mAdapter.unSelectAll();
                    onSelected(0, 0, 0);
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
                //结算或删除
                if (mSelectCount == 0) {
                    showToast("请先选择商品");
                    return;
                }

                // Walks the adapter rows once, turning each checked row into an item bean for the
                // later order screens and collecting its cartFlow for the request; the amount goes
                // into the bean as an int via intValue.
                final ArrayList<String> strArrayLists = new ArrayList<>();
                mMedItemsLists = new ArrayList<>();
                List<ShopCartEntity.CartListBean> dataList = mAdapter.getDataList();
                if (!CollectionUtils.isEmpty(dataList)) {
                    for (ShopCartEntity.CartListBean entity : dataList) {
                        if (entity.isChecked()) {
                            ChangeOrderInfoRequestParams.MedItemsBean medItemsBean = new ChangeOrderInfoRequestParams.MedItemsBean(entity.getItemFlow(), entity.getTotalAmount().intValue(), entity.getItemName(), entity.getItemSpec(), entity.getFactoryName(), entity.getItemCode());
                            mMedItemsLists.add(medItemsBean);
                            strArrayLists.add(entity.getCartFlow());
                        }
                    }
                    // The array is final so the delete confirmation's listener can capture it; a
                    // confirm tap sends the rows chosen when the dialog opened, even if the list
                    // reloads in between.
                    final Object[] cartFlows = strArrayLists.toArray();
                    if (editTag == 1) {
                        //结算
                        LogUtils.i("gh", "结算的CartFlow:" + cartFlows.length);
                        // The recipe answer arrives in resultIntent, which reads the
                        // mMedItemsLists filled just above.
                        mPartForRecipePresenter.requestServer(new CartForRecipeParam(patientFlow, cartFlows));
                    } else {
                        //删除
                        dialog = DialogManager.getInstance().showMessageDialog(getActivity(), "确定删除选中的商品？", getActivity().getString(R.string.cancel), getActivity().getString(R.string.ok), 2, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogManager.getInstance().closeDialog(dialog);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LogUtils.i("gh", "删除的CartFlow:" + cartFlows.length);
                                // Sent only after the user confirms; the cancel listener just
                                // closes the dialog. The trailing 3 is passed to the delete
                                // presenter as given.
                                mDeleteCartPresenter.requestServer(new DeleteCartParam(patientFlow, cartFlows), 3);
                                DialogManager.getInstance().closeDialog(dialog);
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * The no-login and empty panels are shown one at a time here and in showEmpty, and
     * getDataSuccess hides both.
     */
    @Override
    public void notLogin() {
        rlNoLogin.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void showEmpty() {
        rlEmpty.setVisibility(View.VISIBLE);
        rlNoLogin.setVisibility(View.GONE);
    }

    @Override
    public void showLoadDialog(String msg) {
        showProgressDialog(msg);
    }

    @Override
    public void dismissLoadDialog() {
        dismissProgressDialog();
    }

    /**
     * Resets only the select-all state and reloads; editTag is left alone, so the user stays in
     * delete mode and getDataSuccess then zeroes the count under the delete label.
     */
    @Override
    public void deleteCartSucess() {
        cb.setChecked(false);
        //更改全选按钮文本
        cb.setText(" 全选");
        selectTag = 1;
        requestData();
    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.getInstance().showShort(msg);
    }

    /**
     * Routes on the trimmed dest of the recipe result. "visit" shows a two-choice dialog; "order"
     * and "orderAndPat" open order confirmation with dest as the order type; any other value does
     * nothing.
     */
    @Override
    public void resultIntent(RecipeResultEntity entity) {
        String dest = entity.getDest();
        String message = entity.getMessage();
        switch (dest.trim()) {
            case "visit":
                // The first listener closes the dialog and opens order confirmation as
                // "orderAndPat"; the second closes it and starts the profile and department check.
                dialog = DialogManager.getInstance().showMessageDialog(getActivity(), getString(R.string.consult_tip), "门店自提", "复诊续药", 2, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        DialogManager.getInstance().closeDialog(dialog);
                        Intent intent1 = new Intent(getActivity(), OrderConfirmation2Activity.class);
                        intent1.putExtra("medItemsLists", mMedItemsLists);
                        intent1.putExtra("ordertype", "orderAndPat");
                        startActivity(intent1);

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogManager.getInstance().closeDialog(dialog);
                        checkIsExitDepartment();
                    }
                });

                // Both views are looked up in the shown dialog's layout; the prompt view is hidden
                // when the message is empty and otherwise shows it.
                TextView tvTip = (TextView) dialog.findViewById(R.id.tv_tip);
                TextView tvPromptMessage = (TextView) dialog.findViewById(R.id.prompt_message_tv);

                if (StringUtils.isEmpty(message)) {
                    tvPromptMessage.setVisibility(View.GONE);

                } else {
                    tvPromptMessage.setVisibility(View.VISIBLE);
                    tvPromptMessage.setText(StringUtils.strSafe(message));

                }

                // The tip is always shown here, and the dialog is made cancelable so the back key
                // can dismiss it.
                tvTip.setVisibility(View.VISIBLE);
                dialog.setCancelable(true);
                break;
            case "order":
            case "orderAndPat":
                Intent intent = new Intent(getActivity(),OrderConfirmation2Activity.class);
                intent.putExtra("medItemsLists", mMedItemsLists);
                intent.putExtra("ordertype", dest.trim());
                startActivity(intent);
                break;

            default:
                break;
        }
    }

    //获取购物车数据
    @Override
    public <T> void getDataSuccess(T t, int resultType) {
        // A successful load hides both overlay panels before the new rows go to the adapter.
        rlNoLogin.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
        ShopCartEntity data = (ShopCartEntity) t;
        List<ShopCartEntity.CartListBean> cartList = data.getCartList();
        mAdapter.setDataList(cartList);

        // Count and total restart at zero with the plain label for the current mode; the checkbox
        // and selectTag are left to the caller, such as the event and delete handlers that reset
        // them first.
        mSelectCount = 0;
        if (editTag == 1) {
            tvSettlement.setText("结算");
            priceDecimal = new BigDecimal("0.00");
        } else {
            tvSettlement.setText("删除");
            priceDecimal = new BigDecimal("0.00");
        }
        SpannableStringBuilder totalSpan = SpanStringUtils.getBuilder("")
                .append(getActivity(), "合计：").setProportion(0.9f)
                .append(getActivity(), "￥")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .setProportion(0.75f)
                .append(getActivity(), "0.0")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .create(getActivity());
        tvTotal.setText(totalSpan);
    }

    /**
     * 获取选择状态的回调
     *
     * @param position     第几个
     * @param amount       调整后的数量，大于0时提交调整
     * @param realPosition
     */
    @Override
    public void onSelected(int position, int amount, int realPosition) {
        // Runs after any change the adapter reports and also with zeros from this class. First it
        // syncs the checkbox and selectTag with the adapter's all-checked test for the current
        // mode.
        if (editTag == 1) {
            //结算
            if (mAdapter.isAllCheckedFromSettle()) {
                cb.setChecked(true);
                cb.setText(" 取消全选");
                selectTag = 2;
            } else {
                cb.setChecked(false);
                cb.setText(" 全选");
                selectTag = 1;
            }
        } else {
            //删除
            if (mAdapter.isAllCheckedFromDelete()) {
                cb.setChecked(true);
                cb.setText(" 取消全选");
                selectTag = 2;

            } else {
                cb.setChecked(false);
                cb.setText(" 全选");
                selectTag = 1;

            }
        }

        // A positive amount with a non-negative realPosition sends an amount change for the row at
        // position; realPosition only gates the call, and the zeros passed from this class never
        // trigger it.
        if (amount > 0 && realPosition >= 0) {
            //调整数量
            String cartFlow = ((ShopCartEntity.CartListBean) mAdapter.getDataList().get(position))
                    .getCartFlow();
            mAdjustCartAmountPresenter.requestServer(new AdjustCartAmountParam(patientFlow, cartFlow, amount), 2);

        }

        // Count and total are rebuilt from scratch over every row. For checked rows with price
        // 12.5 and amount 2, and price 3 and amount 1, the total is 25 + 3 = 28, and in settle
        // mode the button label ends in (2).
        mSelectCount = 0;
        priceDecimal = BigDecimal.ZERO;
        quantityDecimal = BigDecimal.ZERO;
        List<ShopCartEntity.CartListBean> dataList = mAdapter.getDataList();
        for (ShopCartEntity.CartListBean cartListBean : dataList) {
            if (cartListBean.isChecked()) {
                mSelectCount += 1;

                // Holds only the current row's amount, not a running sum; each row adds its own
                // price times its own amount.
                quantityDecimal = new BigDecimal(cartListBean.getTotalAmount().intValue());
                priceDecimal = NumberArithmeticUtils.safeAdd(priceDecimal, new BigDecimal(cartListBean.getMedPackPrice()).multiply(quantityDecimal));
            }
        }

        if (editTag == 1) {
            if (mSelectCount > 0) {
                tvSettlement.setText("结算(" + mSelectCount + ")");
            } else {
                tvSettlement.setText("结算");
                // With nothing checked the total is set to 0.00, so the label shows 0.00 rather
                // than the 0 that BigDecimal.ZERO would print.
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
        SpannableStringBuilder totalSpan = SpanStringUtils.getBuilder("")
                .append(getActivity(), "合计：").setProportion(0.9f)
                .append(getActivity(), "￥")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .setProportion(0.75f)
                .append(getActivity(), String.valueOf(priceDecimal))
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .create(getActivity());
        tvTotal.setText(totalSpan);

    }

    /**
     * Anonymous view for the department presenter. Only the progress, toast and list-success
     * callbacks act; the page-state callbacks are left empty. As a field initializer it already
     * exists when checkIsExitDepartment hands it to the presenter.
     */
    private DepartmentDetailContract.View departmentDetailView = new DepartmentDetailContract.View() {
        @Override
        public void dismissProgress() {
            hideLoadingDialog();
        }

        @Override
        public void showProgress(String msg) {
            showLoadingDialog();
        }

        @Override
        public void toast(String msg) {
            showToast(msg);
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

        @Override
        public void showEmptyPage() {
        }

        @Override
        public void showErrorPage() {
        }

        @Override
        public void showLoadingPage() {
        }

        // The department list. An empty list stops here with a toast, and the review screen only
        // opens when at least one department exists.
        @Override
        public void availableDeptListSuccess(DeptListEntity deptListEntity) {
                    List<Department> deptList = deptListEntity.getDeptList();
                    if (deptList.size() == 0) {
                        ToastUtil.getInstance().showShort("暂无可问诊的科室！");
                        return;
                    }

                    // The review screen gets the same items the settle tap collected, under the
                    // same extra key used for order confirmation.
                    Intent intent = new Intent(getActivity(), ReviewInfoActivity.class);
                    intent.putExtra("medItemsLists", mMedItemsLists);
                    startActivityForResult(intent, 296);
        }
    };

    /**
     * Releases all five presenters; each is checked for null, and the department presenter in
     * particular exists only if the department check ever ran.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null)
            presenter.unsubscribe();
        if (mAdjustCartAmountPresenter != null)
            mAdjustCartAmountPresenter.unsubscribe();
        if (mDeleteCartPresenter != null)
            mDeleteCartPresenter.unsubscribe();
        if (mPartForRecipePresenter != null)
            mPartForRecipePresenter.unsubscribe();
        if (departmentDetailPresenter != null) {
            departmentDetailPresenter.detach();
        }
    }
}

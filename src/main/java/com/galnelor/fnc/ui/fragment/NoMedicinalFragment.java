/*
 * Shows the patient's cart list with a select-all box, an edit/done toggle, a running total and a
 * bottom button that either settles or deletes, and drives several presenters that call back into
 * this fragment. requestData loads the cart with the stored patient flow, and the rows are shown
 * through ShopCartAdapter. Each row change comes back through onSelected, which recomputes the
 * selected count and the price and may send an amount change. The bottom button gathers the
 * checked rows into mMedItemsLists and then either asks for a recipe check, whose answer in
 * resultIntent chooses order confirmation or a consult dialog, or confirms a deletion. editTag and
 * selectTag are shared state that every handler reads to choose labels and adapter modes.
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

public class NoMedicinalFragment extends BaseFragment<ShopCartListsContract.Presenter> implements ShopCartListsContract.View, AdjustCartAmountContract.View, DeleteCartContract.View, CartForRecipeContract.View, OnItemSelectListener {
    /**
     * Patient flow refreshed from preferences on each requestData. The settle, delete and amount
     * requests reuse it, so they carry the value stored at the last reload.
     */
    private String patientFlow;

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_cart_medicinal;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Both login buttons start VerifyCodeLoginActivity with request code 2, so a
            // successful login lands here and reloads the cart.
            if (2 == requestCode) {//刷新界面
               requestData();
            } else if (256 == resultCode) {
                requestData();
            } else if (263 == resultCode) {
                requestData();
            }
        } else {
            // PersonDataActivity is started with code 289 when the profile is incomplete. A result
            // of 290 (which is not RESULT_OK) runs the department check again, so the profile
            // screen and checkIsExitDepartment repeat until name, sex and birthday are all filled.
            if (289 == requestCode) {
                if (290 == resultCode) {
                    checkIsExitDepartment();
                }
            }
        }
    }

    /**
     * Requires the stored patient name, sex and birthday to be non-empty before it asks for
     * available departments. Otherwise it opens the profile screen under code 289. The presenter
     * is created on first use and answers through departmentDetailView.
     */
    private void checkIsExitDepartment() {
        String personName = PreferenceUtil.getInstance().getPatientName(getActivity());
        String personSex = PreferenceUtil.getInstance().getSexName(getActivity());
        String personBirthday = PreferenceUtil.getInstance().getBirthday(getActivity());
        if (!TextUtils.isEmpty(personName) && !TextUtils.isEmpty(personSex) && !TextUtils.isEmpty(personBirthday)) {
            if (departmentDetailPresenter == null) {
                departmentDetailPresenter = new DepartmentDetailPresenter(departmentDetailView);
            }
            // This local shadows the field patientFlow, so the field keeps the value from the last
            // requestData.
            String patientFlow = PreferenceUtil.getInstance().getPatientFlow(getActivity());
            departmentDetailPresenter.availableDeptList(patientFlow,"");
        } else {
            showToast("请完善个人资料");
            Intent intent = new Intent(getActivity(), PersonDataActivity.class);
            startActivityForResult(intent, 289);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Codes 65282 and 65283 run identical steps: clear select-all, return to mode 1 with the
        // settle label, reload the cart and put the adapter back into mode 1. Code 65286 only
        // reloads, and any other code is ignored.
        switch (event.getCode()) {
            case 65282:
                cb.setChecked(false);
                selectTag = 1;
                cb.setText(" 全选");
                editTag = 1;
                tvModify.setText("编辑");
                tvSettlement.setText("结算");
                requestData();
                mAdapter.setEditTag(1);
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
                mAdapter.setEditTag(1);
                mAdapter.notifyDataSetChanged();
                break;
            case 65286:
                requestData();
                break;
        }
    }

    /**
     * Every reload passes through here. It refreshes the field patientFlow before asking the list
     * presenter for the cart, and the rows arrive in getDataSuccess.
     */
    private void requestData() {
        patientFlow = PreferenceUtil.getInstance().getPatientFlow(getActivity());
        presenter.getShopCartLists(patientFlow, "N");
    }

    /**
     * Holds the cart rows. Their checked flags are the only record of the selection, and both
     * onSelected and the settle handler read them.
     */
    private ShopCartAdapter mAdapter;
    @Bind(R.id.rv)
    RecyclerView rv;
    @Bind(R.id.cb)
    CheckBox cb;
    @Bind(R.id.tv_modify)
    TextView tvModify;
    @Bind(R.id.tv_total)
    TextView tvTotal;
    @Bind(R.id.tv_settlement)
    TextView tvSettlement;
    @Bind(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @Bind(R.id.rl_no_login)
    RelativeLayout rlNoLogin;
    @Bind(R.id.btn_go_login)
    Button btnGoLogin;
    private AdjustCartAmountPresenter mAdjustCartAmountPresenter;
    private DeleteCartPresenter mDeleteCartPresenter;
    private CartForRecipePresenter mPartForRecipePresenter;
    /**
     * Sum of medPackPrice × totalAmount over the checked rows. It is set by onSelected, reset to
     * 0.00 when nothing is selected, and used only for the total label.
     */
    private BigDecimal priceDecimal;
    /**
     * Number of checked rows as of the last onSelected. getDataSuccess sets it to 0, and the
     * bottom button does nothing while it is 0.
     */
    private int mSelectCount = 0;
    /**
     * Holds only the current row's amount while onSelected builds the sum.
     */
    private BigDecimal quantityDecimal;
    private Dialog dialog;
    /**
     * Rebuilt from the checked rows on each bottom-button click in either mode. It is later put as
     * an extra for ReviewInfoActivity or OrderConfirmation2Activity, so those screens get the
     * selection made at that click.
     */
    private ArrayList<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;
    /**
     * With 1 the bottom button settles and select-all passes 2 to the adapter; with 2 it deletes
     * and passes 1. The adapter gets the same value through setEditTag.
     */
    private int editTag = 1;//1代表当前状态是编辑
    /**
     * 1 means the next tap on the box selects all, and 2 means it clears all. onSelected rewrites
     * it from the adapter, so it also follows changes made on single rows.
     */
    private int selectTag = 1;
    private DepartmentDetailPresenter departmentDetailPresenter;
    /**
     * Kept as a separate object rather than implemented by the fragment. Only the progress, toast
     * and availableDeptListSuccess callbacks act; the page-state callbacks are empty.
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

        // The department list. An empty list only shows a toast. Otherwise the review screen opens
        // with the current medicine items under request code 296.
        @Override
        public void availableDeptListSuccess(DeptListEntity deptListEntity) {
                    List<Department> deptList = deptListEntity.getDeptList();
                    if (deptList.size() == 0) {
                        ToastUtil.getInstance().showShort("暂无可问诊的科室！");
                    } else {
                        Intent intent = new Intent(getActivity(), ReviewInfoActivity.class);
                        intent.putExtra("medItemsLists", mMedItemsLists);
                        startActivityForResult(intent, 296);
                    }
        }
    };

    /**
     * All four presenters are created before the final requestData, and the adapter and its
     * listeners are attached before the reply can arrive. The list presenter goes through
     * createPresenter, while the other three are kept in fields.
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
        // Opens the tapped row's details by its itemFlow; position indexes the adapter's current
        // list.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), MedicineDetailsActivity.class);
                intent.putExtra("itemFlow", mAdapter.getDataList().get(position).getItemFlow());
                startActivity(intent);
            }
        });
        // Total label: the caption at 0.9 scale, a red currency sign at 0.75 scale and a red
        // amount. The amount is fixed at 0.0 until onSelected computes a value.
        SpannableStringBuilder totalSpan = SpanStringUtils.getBuilder("")
                .append(getActivity(), "合计：").setProportion(0.9f)
                .append(getActivity(), "￥")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color)).setProportion(0.75f)
                .append(getActivity(), "0.0")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .create(getActivity());
        tvTotal.setText(totalSpan);
        requestData();
    }

    @Override
    public void bindEvent() {

    }

    @Override
    @OnClick({R.id.cb, R.id.tv_modify, R.id.tv_settlement, R.id.btn_go_search, R.id.btn_go_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb:
                // Which rows to select depends on the mode: the adapter gets 2 in settle mode and
                // 1 in delete mode.
                if (selectTag == 1) {//全选
                    if (editTag == 1) {
                        mAdapter.selectAll(2);
                    } else {
                        mAdapter.selectAll(1);
                    }
                    cb.setText(" 取消全选");
                    selectTag = 2;
                } else {//去除全选
                    mAdapter.unSelectAll();
                    cb.setText(" 全选");
                    selectTag = 1;
                }
                // An amount of 0 sends no amount request. The call only recounts the selection,
                // total and labels, and it resets cb and selectTag from the adapter's actual
                // state, which may override the values set just above.
                onSelected(0, 0, 0);
                break;

            // Switching mode first clears the selection and recounts. The labels set below then
            // overwrite the ones onSelected just wrote, using the new mode and the fresh count.
            case R.id.tv_modify://编辑和完成的切换
                if (editTag == 1) {//当前是编辑模式  切换到完成模式
                    mAdapter.setEditTag(2);
                    mAdapter.unSelectAll();
                    onSelected(0, 0, 0);
                    tvModify.setText("完成");
                    editTag = 2;
                    if (mSelectCount > 0) {
                        tvSettlement.setText("删除(" + mSelectCount + ")");
                    } else {
                        tvSettlement.setText("删除");
                        priceDecimal = new BigDecimal("0.00");
                    }
                } else {//当前是完成的状态  切换到编辑状态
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

            case R.id.tv_settlement://结算和删除
                // The count comes from the last onSelected or reload; without a selection the
                // handler stops after the toast.
                if (mSelectCount == 0) {
                    showToast("请先选择商品");
                    return;
                }
                ArrayList<String> strArrayLists = new ArrayList<>();
                // Each checked row adds one MedItemsBean and one cartFlow in list order, so the
                // two lists line up item for item.
                mMedItemsLists = new ArrayList<>();
                List<ShopCartEntity.CartListBean> dataList = mAdapter.getDataList();
                if (!CollectionUtils.isEmpty(dataList)) {
                    for (ShopCartEntity.CartListBean entity : dataList) {
                        if (entity.isChecked()) {
                            ChangeOrderInfoRequestParams.MedItemsBean medItemsBean = new ChangeOrderInfoRequestParams.MedItemsBean(entity.getItemFlow(), entity.getTotalAmount(),
                                    entity.getItemName(), entity.getItemSpec(), entity.getFactoryName(),entity.getItemCode());
                            mMedItemsLists.add(medItemsBean);
                            strArrayLists.add(entity.getCartFlow());
                        }
                    }
                    // cartFlows is final so the dialog listener can capture it. A deletion uses
                    // the ids checked at click time, even if rows change while the dialog is open.
                    final Object[] cartFlows = strArrayLists.toArray();
                    if (editTag == 1) {//编辑模式点击的是结算
                        LogUtils.i("gh", "结算的CartFlow:" + cartFlows.length);
                        // The recipe check's answer arrives in resultIntent, which reads the
                        // mMedItemsLists built just above.
                        mPartForRecipePresenter.requestServer(new CartForRecipeParam(patientFlow, cartFlows));
                    } else {//完成模式点击的是删除
                        // Delete mode asks for confirmation first. Only the confirm listener sends
                        // the delete request, and a success is handled in deleteCartSucess.
                        dialog = DialogManager.getInstance().showMessageDialog(getActivity(),
                                "确定删除选中的商品？",
                                getActivity().getString(R.string.cancel),
                                getActivity().getString(R.string.ok),
                                2, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        DialogManager.getInstance().closeDialog(dialog);
                                    }
                                }, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LogUtils.i("gh", "删除的CartFlow:" + cartFlows.length);
                                        mDeleteCartPresenter.requestServer(new DeleteCartParam(patientFlow, cartFlows), 3);
                                        DialogManager.getInstance().closeDialog(dialog);
                                    }
                                });
                    }
                }
                break;

            case R.id.btn_go_search:
                //进入搜索页面，先判断当前是否已经登录，如果登录则进入搜索页面，否则进入登录页面
                if (PreferenceUtil.getInstance().getLoginStatus(getActivity())) {//已经登录
                    startActivity(new Intent(getActivity(), MedicineSearchActivity.class));
                } else {//去登录界面登录
                    Intent intent = new Intent(getActivity(), VerifyCodeLoginActivity.class);
                    startActivityForResult(intent, 2);
                }
                break;
            // Always goes to login under code 2, so a successful login reloads the cart in
            // onActivityResult.
            case R.id.btn_go_login:
                Intent intent = new Intent(getActivity(), VerifyCodeLoginActivity.class);
                startActivityForResult(intent, 2);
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

    @Override
    public void notLogin() {
        // Login prompt and empty view are shown one at a time, and getDataSuccess hides both.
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

    @Override
    public void deleteCartSucess() {
        // Resets select-all before reloading. editTag is left as it is, so the fragment stays in
        // delete mode, and getDataSuccess then clears the count and the total.
        cb.setChecked(false);
        cb.setText(" 全选");
        selectTag = 1;
        requestData();
    }

    @Override
    public void showShortToast(String msg) {
        ToastUtil.getInstance().showShort(msg);
    }

    @Override
    public void resultIntent(RecipeResultEntity entity) {
        // dest must be non-null because it is trimmed below. message may be empty, and the dialog
        // then hides its text.
        final String dest = entity.getDest();
        final String message = entity.getMessage();
        // order and orderAndPat both open order confirmation with the trimmed dest as ordertype.
        // visit shows a two-button dialog, and any other value does nothing.
        switch (dest.trim()) {
            case "order"://跳转到订单确认页
            case "orderAndPat"://跳转到订单确认页
                Intent intent = new Intent(getActivity(), OrderConfirmation2Activity.class);
                intent.putExtra("medItemsLists", mMedItemsLists);
                intent.putExtra("ordertype", dest.trim());
                startActivity(intent);
                break;
            case "visit"://弹出框，选择门店自提或复诊续药
                dialog = DialogManager.getInstance().showMessageDialog(getActivity(),
                        getString(R.string.consult_tip),
                        "门店自提",
                        "复诊续药",
                        2,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogManager.getInstance().closeDialog(dialog);
                                Intent intent = new Intent(getActivity(), OrderConfirmation2Activity.class);
                                intent.putExtra("medItemsLists", mMedItemsLists);
                                intent.putExtra("ordertype", "orderAndPat");
                                startActivity(intent);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogManager.getInstance().closeDialog(dialog);//关闭dialog
                                checkIsExitDepartment();
                            }
                        });
                // Looked up after showMessageDialog returns, so that dialog's layout must contain
                // tv_tip and prompt_message_tv.
                TextView tvTip = (TextView) dialog.findViewById(R.id.tv_tip);
                TextView tvPromptMessage = (TextView) dialog.findViewById(R.id.prompt_message_tv);
                if (StringUtils.isEmpty(message)) {
                    tvPromptMessage.setVisibility(View.GONE);
                } else {
                    tvPromptMessage.setVisibility(View.VISIBLE);
                    tvPromptMessage.setText(StringUtils.strSafe(message));
                }
                tvTip.setVisibility(View.VISIBLE);
                dialog.setCancelable(true);
                break;
        }
    }

    @Override
    public <T> void getDataSuccess(T t, int resultType) {
        // Any data reply hides both overlays before the rows are shown.
        rlNoLogin.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.GONE);
        // t is cast to ShopCartEntity without a check, so the list presenter must deliver that
        // type; resultType is not read.
        ShopCartEntity data = (ShopCartEntity) t;
        List<ShopCartEntity.CartListBean> cartList = data.getCartList();
        mAdapter.setDataList(cartList);
        // New rows reset the count, the price and the total to zero and keep the current mode's
        // label; cb and selectTag are not changed here.
        mSelectCount = 0;
        if (editTag == 1) {//当前是编辑模式
            tvSettlement.setText("结算");
            priceDecimal = new BigDecimal("0.00");
        } else {//当前是完成模式
            tvSettlement.setText("删除");
            priceDecimal = new BigDecimal("0.00");
        }
        SpannableStringBuilder totalSpan = SpanStringUtils.getBuilder("")
                .append(getActivity(), "合计：").setProportion(0.9f)
                .append(getActivity(), "￥")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color)).setProportion(0.75f)
                .append(getActivity(), "0.0")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .create(getActivity());
        tvTotal.setText(totalSpan);
    }

    @Override
    public void onSelected(int position, int amount, int realPosition) {
        if (editTag == 1) {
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
        if (amount > 0 && realPosition >= 0) {
            // The row is read at position; realPosition only decides whether the request is sent.
            String cartFlow = mAdapter.getDataList().get(position).getCartFlow();
            // The change goes to the server with the current patientFlow; the total below is
            // computed from the adapter's values at this moment.
            mAdjustCartAmountPresenter.requestServer(new AdjustCartAmountParam(patientFlow, cartFlow, amount), 2);
        }

        mSelectCount = 0;
        priceDecimal = BigDecimal.ZERO;
        quantityDecimal = BigDecimal.ZERO;
        List<ShopCartEntity.CartListBean> dataList = mAdapter.getDataList();
        for (ShopCartEntity.CartListBean cartListBean : dataList) {
            if (cartListBean.isChecked()) {
                mSelectCount++;
                // Each checked row adds its pack price times its amount through safeAdd.
                quantityDecimal = new BigDecimal(cartListBean.getTotalAmount());
                priceDecimal = NumberArithmeticUtils.safeAdd(priceDecimal, new BigDecimal(cartListBean.getMedPackPrice()).multiply(quantityDecimal));
            }
        }
        if (editTag == 1) {//当前是编辑模式
            if (mSelectCount > 0) {
                tvSettlement.setText("结算(" + mSelectCount + ")");
            } else {
                tvSettlement.setText("结算");
                // With no selection the total shows 0.00 rather than the 0 that BigDecimal.ZERO
                // would print.
                priceDecimal = new BigDecimal("0.00");
            }
        } else {//当前是完成模式
            if (mSelectCount > 0) {
                tvSettlement.setText("删除(" + mSelectCount + ")");
            } else {
                tvSettlement.setText("删除");
                priceDecimal = new BigDecimal("0.00");
            }
        }
        // Rebuilt on every call with the same styling as the initial label, now showing
        // priceDecimal as text.
        SpannableStringBuilder totalSpan = SpanStringUtils.getBuilder("")
                .append(getActivity(), "合计：").setProportion(0.9f)
                .append(getActivity(), "￥")
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color)).setProportion(0.75f)
                .append(getActivity(), String.valueOf(priceDecimal))
                .setForegroundColor(ResourceUtils.getColor(getActivity(), R.color.red_color))
                .create(getActivity());
        tvTotal.setText(totalSpan);
    }

    @Override
    public void onDestroyView() {
        // The four contract presenters are unsubscribed and the department presenter is detached,
        // each only if it exists. The department presenter exists only once a department check has
        // run.
        super.onDestroyView();
        if (presenter != null) {
            presenter.unsubscribe();
        }
        if (mAdjustCartAmountPresenter != null) {
            mAdjustCartAmountPresenter.unsubscribe();
        }
        if (mDeleteCartPresenter != null) {
            mDeleteCartPresenter.unsubscribe();
        }
        if (mPartForRecipePresenter != null) {
            mPartForRecipePresenter.unsubscribe();
        }
        if (departmentDetailPresenter != null) {
            departmentDetailPresenter.detach();
        }
    }
}

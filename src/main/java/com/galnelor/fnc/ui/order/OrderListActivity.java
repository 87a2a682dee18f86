/*
 * Shows the logged-in patient's purchase orders as a paged list and handles the actions on each
 * row. initData checks login and calls onRefresh. onRefresh and onLoadMore build a
 * BaseRequestListParam for the presenter. The presenter answers through getOrderListSuccess, whose
 * request code decides whether the list is replaced or appended. Row buttons open the order
 * detail, confirm receipt, cancel, or start a repeat purchase. mOrderFlow and mMedItemsLists are
 * set when a button is tapped and read when the presenter's matching success callback arrives, so
 * each callback works on the most recent tap.
 */
package com.galnelor.fnc.ui.order;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.OrderListDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.OrderEvent;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.CancelOrderParam;
import com.galnelor.fnc.entity.request.ChangeOrderInfoRequestParams;
import com.galnelor.fnc.entity.request.ConfirmHarvestParam;
import com.galnelor.fnc.entity.response.Goods;
import com.galnelor.fnc.entity.response.OrderGoods;
import com.galnelor.fnc.entity.response.OrderListRespEntity;
import com.galnelor.fnc.entity.response.OrderReviewInfoRespEntity;
import com.galnelor.fnc.entity.response.OrdersBean;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.OrderListContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.OrderListPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.fragment.AgainBuyConfirmFragment;
import com.galnelor.fnc.ui.my.BaseFilterActivity;
import com.galnelor.fnc.ui.patient.ReviewInfoActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 购药订单列表界面
 */
public class OrderListActivity extends BaseFilterActivity<OrderListContract.Presenter> implements OrderListContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * Holds the order rows; the clicks in initListener read orders from its data list by position.
     */
    private OrderListDataAdapter mAdapter;
    /**
     * Wraps mAdapter for the list view, so a full refresh notifies this wrapper rather than
     * mAdapter.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;

    /**
     * One-based page number. onRefresh resets it to 1 and onLoadMore increments it before sending,
     * so it always equals the page just requested.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;

    /**
     * Order flow of the last confirmed cancel or the last "order" buy-again tap.
     * getCancelOrderSuccess reads it to say which order was cancelled.
     */
    private String mOrderFlow;
    private String mPatientFlow;
    /**
     * Medicine items built from a "visit" order when buy-again is tapped, kept until
     * getOrderReviewInfoSuccess passes them on.
     */
    private List<ChangeOrderInfoRequestParams.MedItemsBean> mMedItemsLists;
    /**
     * Cancel-dialog message, chosen per order type just before the dialog is built.
     */
    private String strCancelDialogTitle;

    @Override
    public OrderListContract.Presenter initPresenter() {
        return new OrderListPresenter(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 65312 carries a PayResultEvent, and the list reloads only when its result is 1. 65313 is the
     * code this activity itself posts after a successful cancel, and it always reloads.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // 支付结果
            case 65312:
                PayResultEvent dataResult = (PayResultEvent) event.getData();
                if (1 == dataResult.getResult()) {
                    onRefresh();
                }
                break;
            case 65313:
                onRefresh();
                break;
        }
    }

    @Override
    public void initView() {
        super.initView();

        mTvTitle.setText(R.string.purchase_order);

        mAdapter = new OrderListDataAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mAdapter);

        mLrv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));
        mLrv.setAdapter(mLuRecyclerViewAdapter);
    }

    /**
     * Without a login the list is never requested and the login screen is opened instead, so
     * mPatientFlow stays unset.
     */
    @Override
    public void initData() {
        super.initData();
        if (isLogin()) {
            mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
            onRefresh();
        } else {
            launchActivity(VerifyCodeLoginActivity.class);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        // 订单详情
        mAdapter.setOnContentItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                String orderFlow = mAdapter.getDataList().get(position).getOrder().getOrderFlow();
                OrderDetailActivity.launch(OrderListActivity.this, "detail", orderFlow, null, null);
            }
        });

        //待付款
        mAdapter.setOnPayClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                String orderFlow = mAdapter.getDataList().get(position).getOrder().getOrderFlow();
                OrderDetailActivity.launch(OrderListActivity.this, "detail", orderFlow, null, null);
            }
        });

        //确认收货
        mAdapter.setOnReceivingClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                // The order flow is copied into a final local before the dialog opens, so the "是"
                // handler cancels the tapped row even if the list reloads while the dialog is
                // shown.
                final String orderFlow = mAdapter.getDataList().get(position).getOrder().getOrderFlow();
                new AlertDialog.Builder(OrderListActivity.this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage("是否确认收货？")
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.confirmHarvest(new ConfirmHarvestParam(mPatientFlow, orderFlow));
                            }
                        }).show();
            }
        });

        // 取消订单
        mAdapter.setOnCancelClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                final String orderFlow = mAdapter.getDataList().get(position).getOrder().getOrderFlow();
                // Orders of type "Register" get a longer message explaining that they can be
                // regenerated from the consultation record; every other type gets the short
                // question.
                if (TextUtils.equals(mAdapter.getDataList().get(position).getOrder().getOrderTypeId(), "Register")) {
                    strCancelDialogTitle = "取消订单后可在“我的”-“问诊记录”中选择本次处方重新生成订单！是否取消订单？";
                } else {
                    strCancelDialogTitle = "是否取消订单？";
                }
                new AlertDialog.Builder(OrderListActivity.this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage(strCancelDialogTitle)
                        .setNegativeButton("否", null)
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // mOrderFlow is set only once the user confirms, so a dismissed
                                // dialog leaves the previous value in place.
                                mOrderFlow = orderFlow;
                                mPresenter.cancelOrder(new CancelOrderParam(mPatientFlow, orderFlow));
                            }
                        }).show();
            }
        });

        // 再次购买
        mAdapter.setOnBuyAgainClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int id) {
                OrdersBean bean = mAdapter.getDataList().get(position);
                // The dest value chooses the flow. "order" asks the presenter for the order's
                // medicines and later shows a confirm dialog. "visit" builds the item list locally
                // and then fetches review info. Any other value does nothing.
                switch (bean.getDest()) {
                    // 订单
                    case "order":
                        mOrderFlow = bean.getOrder().getOrderFlow();
                        mPresenter.orderMedsInfo(mPatientFlow, mOrderFlow);
                        break;
                    // 问诊
                    case "visit":
                        //组织参数
                        mMedItemsLists = new ArrayList<>();
                        if (CollectionUtils.isNotEmpty(bean.getOrder().getGoods())) {
                            for (OrderGoods goods : bean.getOrder().getGoods()) {
                                Goods item = goods.getItem();
                                // Each entry is made from the goods line's total amount plus the
                                // item's flow, name, spec, factory name and code.
                                ChangeOrderInfoRequestParams.MedItemsBean medItemsBean = new ChangeOrderInfoRequestParams.MedItemsBean(item.getFlow(), goods.getTotalAmount(),
                                        item.getName(), item.getSpec(), item.getFactoryName(), item.getCode());
                                mMedItemsLists.add(medItemsBean);
                            }
                        }
                        mPresenter.orderReviewInfo(mPatientFlow, bean.getOrder().getOrderFlow());
                        break;
                }
            }
        });
    }

    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 and turning on both refresh indicators comes before the request, so
        // a reply always replaces the list from the top.
        pageIndex = 1;
        mSrl.setRefreshing(true);
        mLrv.setRefreshing(true);

        BaseRequestListParam param = new BaseRequestListParam();
        param.setPatientFlow(mPatientFlow);
        // The doctor-name filter is read from the search box on every request, so a load-more uses
        // whatever text is there at that moment.
        param.setDoctorName(StringUtils.getEditText(mEtSearch));
        param.setStartDate(getStartDateForReq());
        param.setEndDate(getEndDateForReq());
        param.setPageIndex(pageIndex);
        param.setPageSize(pageSize);

        // 65281：刷新列表
        mPresenter.getOrderList(param, 65281);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        BaseRequestListParam param = new BaseRequestListParam();
        param.setPatientFlow(mPatientFlow);
        param.setDoctorName(StringUtils.getEditText(mEtSearch));
        //时间选择器，开始时间和结束时间同时存在才有效
        if (mStartYear != 0 && mEndYear != 0) {
            param.setStartDate(DateUtil.getInstance().getDateStringForRequest(mStartYear, mStartMonth, mStartDay));
            param.setEndDate(DateUtil.getInstance().getDateStringForRequest(mEndYear, mEndMonth, mEndDay));
        }
        param.setPageIndex(pageIndex);
        param.setPageSize(pageSize);

        // 65282：加载更多
        mPresenter.getOrderList(param, 65282);
    }

    /**
     * mSrl is checked for null before use because this callback can run when that view is absent.
     */
    @Override
    public void refreshComplete() {
        if (null != mSrl) {
            mSrl.setRefreshing(false);
        }
    }

    @Override
    public void getOrderListSuccess(OrderListRespEntity data, int requestCode) {

        // 65281, a refresh, replaces the rows and reports the real count. 65282, a load-more,
        // reports pageSize and appends.
        switch (requestCode) {
            case 65281:
                mAdapter.setDataList(data.getOrders());
                mLrv.refreshComplete(data.getOrders().size());
                mLuRecyclerViewAdapter.notifyDataSetChanged();
                break;
            case 65282:
                mLrv.refreshComplete(pageSize);
                mAdapter.addAll(data.getOrders());
                break;
        }
        // With pageIndex 3 and pageCount 3 the list is marked as having no more pages. A pageCount
        // of 0 also ends paging, since page 1 is already at least 0.
        mLrv.setNoMore(pageIndex >= data.getPageCount());
    }

    @Override
    public void getConfirmHarvestSuccess() {
        onRefresh();
    }

    /**
     * Reloads page 1, then posts event 65313 carrying OrderEvent(1, mOrderFlow) so other
     * subscribers learn which order was cancelled.
     */
    @Override
    public void getCancelOrderSuccess() {
        onRefresh();
        EventBusUtils.sendEvent(new BaseEvent<>(65313, new OrderEvent(1, mOrderFlow)));
    }

    @Override
    public void getOrderReviewInfoSuccess(OrderReviewInfoRespEntity bean) {
        // Passes along the items built in the "visit" branch together with the review info
        // returned for that order.
        ReviewInfoActivity.start(this, mMedItemsLists, bean);
    }

    @Override
    public void getOrderMedsInfoSuccess(List<OrderGoods> list) {
        // Shows the buy-again confirmation as a dialog fragment under a fixed tag, using the
        // medicine list returned for mOrderFlow.
        FragmentManager fm = getSupportFragmentManager();

        AgainBuyConfirmFragment againBuyConfirmFragment = AgainBuyConfirmFragment.newInstance(list);
        againBuyConfirmFragment.show(fm, "fragment_againbuy_dialog");
    }

    /**
     * 是否登录
     */
    public boolean isLogin() {
        return AccountManager.getInstance().isLogin(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end marker follows it, so the measured span
        // covers the base class's setup, including initView, initData and initListener if it calls
        // them.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each remaining lifecycle override brackets the super call with begin and end
        // instrumentation calls and changes no behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

/*
 * Shows the medicines from a visit's advice recipes as a checkable list, totals the price of the
 * checked rows, and hands them to order detail for checkout. The list is requested in initData and
 * again whenever event code 65313 arrives. getAdviceMedListSuccess keeps only recipes flagged "Y",
 * marks the first medicine of each as a group head, fills the adapter and selects every row.
 * onSelected is the one place that recounts checked rows, rebuilds the total and syncs the
 * select-all box, so both selection changes and the load path call it. Settlement reads
 * mSelectCount, mIsNeedReturn and mRegisterFlow as those steps left them.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.VisitMedCalculateAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.RecipeMedicine;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.entity.response.VisitChatDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitChatMsg;
import com.galnelor.fnc.entity.response.VisitDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitRecipeListRespEntity;
import com.galnelor.fnc.interfaces.OnItemSelectListener;
import com.galnelor.fnc.interfaces.contract.OnlineVisitContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.OnlineVisitPresenter;
import com.galnelor.fnc.ui.order.OrderDetailActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.NumberArithmeticUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.SpanStringUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.GroupHeadDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MedListActivity extends BaseMvpActivity<OnlineVisitPresenter> implements OnlineVisitContract.View, OnItemSelectListener {
    private static final String TAG = "TAG" + MedListActivity.class.getSimpleName();

    /**
     * Intent extra key for the register flow: start writes it and getAdviceMedList reads it back.
     */
    public static final String KEY_REGISTER_FLOW = "registerFlow";

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_med)
    RecyclerView mRvMed;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.order_separately_split_line)
    View mTvOrderSeparatelySplitLine;
    @BindView(R.id.tv_order_separately_tip)
    TextView mTvOrderSeparatelyTip;
    @BindView(R.id.cb)
    CheckBox mCb;
    @BindView(R.id.tv_total)
    TextView mTvTotal;
    @BindView(R.id.tv_settlement)
    TextView mTvSettlement;

    private VisitMedCalculateAdapter mAdapter;

    private GroupHeadDecoration mGroupHeadDecoration;

    /**
     * Number of checked rows as of the last onSelected call; settlement refuses to go on while it
     * is 0.
     */
    private int mSelectCount = 0;
    /**
     * Select-all toggle state: 1 means the next box click selects all rows, 2 means it clears
     * them. onSelected resets it from the adapter's real state, so it follows the rows even after
     * single-row changes.
     */
    private int selectTag = 1;

    /**
     * Total price of the checked rows, rebuilt from zero on each onSelected call.
     */
    private BigDecimal mPriceDecimal;
    /**
     * Quantity of the row currently being added in onSelected; after the loop it holds only the
     * last checked row's amount.
     */
    private BigDecimal mQuantityDecimal;

    /**
     * "Y" turns on the separate-order tip and the acknowledge dialog before checkout; it is
     * overwritten by each list response.
     */
    private String mIsNeedReturn;
    private String mRegisterFlow;

    /**
     * Opens this screen for the register flow whose advice medicines should be listed.
     */
    public static void start(Context context, String registerFlow) {
        Intent intent = new Intent(context, MedListActivity.class);
        intent.putExtra(KEY_REGISTER_FLOW, registerFlow);
        context.startActivity(intent);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * On event code 65313 the list is requested again; the response replaces the rows and selects
     * them all.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        if (event.getCode() == 65313) {
            getAdviceMedList();
        }
    }

    @Override
    public OnlineVisitPresenter initPresenter() {
        return new OnlineVisitPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_med_list;
    }

    @Override
    public void initView() {
        mRvMed.setLayoutManager(new LinearLayoutManager(this));
        mTvTitle.setText("去购药");
    }

    @Override
    public void initData() {
        super.initData();
        getAdviceMedList();
        // Assigned after the request is sent; getAdviceMedListSuccess and initListener both
        // dereference it.
        mAdapter = new VisitMedCalculateAdapter(this);
    }

    // 获取医嘱药品列表
    private void getAdviceMedList() {
        // Read from the intent again on every call and kept in the field, so settlement passes the
        // same register flow to order detail.
        mRegisterFlow = getIntent().getStringExtra(KEY_REGISTER_FLOW);
        String patientFlow = AccountManager.getInstance().getPatientFlow(this);
        mPresenter.getAdviceMedList(patientFlow, mRegisterFlow);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemSelectListener(this);
    }

    @OnClick({R.id.cb, R.id.ibtn_left, R.id.tv_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb:
                // Each box click flips between selecting and clearing all rows; the label text is
                // the same in both branches.
                if (selectTag == 1) {
                    mAdapter.selectAll();
                    mCb.setText(" 全选");
                    selectTag = 2;
                } else {
                    mAdapter.unSelectAll();
                    mCb.setText(" 全选");
                    selectTag = 1;
                }
                // Recounts and retotals, and also resets selectTag and the box's checked state
                // from the adapter, so the values set just above are confirmed or corrected.
                onSelected(0, 0, 0); // 刷新界面
                break;
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_settlement:
                // mSelectCount comes from the last onSelected, so a click before any row is
                // checked is rejected with a toast.
                if (mSelectCount == 0) {
                    toast("请先选择商品");
                    return;
                }
                // Only each checked row's advice flow goes into a RecipeMedicine; price and
                // quantity are not passed on.
                List<RecipeMedicine> medList = new ArrayList<>();
                List<VisitAdviceRecipe.VisitAdviceRecipeMed> dataList = mAdapter.getDataList();
                if (CollectionUtils.isEmpty(dataList)) return;
                for (VisitAdviceRecipe.VisitAdviceRecipeMed recipeMed : dataList) {
                    if (recipeMed.isChecked()) {
                        medList.add(new RecipeMedicine(recipeMed.getAdviceFlow()));
                    }
                }

                // With "Y" the user must dismiss a non-cancelable dialog before the order page
                // opens, and its listener uses the medList built above. Otherwise the page opens
                // at once. Both paths pass "orderInquiry" and the stored register flow.
                if (StringUtils.equals("Y", mIsNeedReturn)) {
                    new AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(ResUtils.getText(R.string.str_tip))
                            .setMessage(getString(R.string.reutrn_pay_remind))
                            .setPositiveButton(ResUtils.getText(R.string.understood), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    OrderDetailActivity.launchWithRecipeMedicine(MedListActivity.this, "orderInquiry", null, mRegisterFlow, medList);
                                }
                            })
                            .show();
                } else {
                    OrderDetailActivity.launchWithRecipeMedicine(this, "orderInquiry", null, mRegisterFlow, medList);
                }
                break;
        }
    }

    @Override
    public void onSelected(int position, int oldPosition, int newPosition) {
        // The box mirrors the adapter's all-checked state after every change, so checking the last
        // unchecked row by hand also ticks select-all.
        if (mAdapter.isAllCheckedFromSettle()) {
            mCb.setChecked(true);
            mCb.setText(" 全选");
            selectTag = 2;
        } else {
            mCb.setChecked(false);
            mCb.setText(" 全选");
            selectTag = 1;
        }
        mSelectCount = 0;
        mPriceDecimal = BigDecimal.ZERO;
        mQuantityDecimal = BigDecimal.ZERO;
        List<VisitAdviceRecipe.VisitAdviceRecipeMed> dataList = mAdapter.getDataList();
        for (VisitAdviceRecipe.VisitAdviceRecipeMed recipeMed : dataList) {
            if (recipeMed.isChecked()) {
                mSelectCount++;
                // Each checked row's amount is multiplied by its own pack price before being
                // added, so nothing accumulates in mQuantityDecimal.
                mQuantityDecimal = new BigDecimal(recipeMed.getTotalAmount());
                mPriceDecimal = NumberArithmeticUtils.safeAdd(mPriceDecimal, new BigDecimal(recipeMed.getMedPackPrice()).multiply(mQuantityDecimal));
            }
        }
        mTvSettlement.setText("结算(" + mSelectCount + ")");
        // Shows a label, then a smaller red currency sign, then the red amount as String.valueOf
        // prints the BigDecimal.
        SpannableStringBuilder builder = SpanStringUtils.getBuilder("")
                .append(this, "合计：").setProportion(0.85f)
                .append(this, "¥").setForegroundColor(ResUtils.getColor(R.color.color_red)).setProportion(0.75f)
                .append(this, String.valueOf(mPriceDecimal)).setForegroundColor(ResUtils.getColor(R.color.color_red))
                .create(this);
        mTvTotal.setText(builder);
    }

    /**
     * These contract callbacks are left empty here; of the data callbacks, only
     * getAdviceMedListSuccess acts.
     */
    @Override
    public void getVisitChatDetailSuccess(VisitChatDetailRespEntity entity, int requestType) {

    }

    @Override
    public void getVisitDetailSuccess(VisitDetailRespEntity entity) {

    }

    @Override
    public void visitRecipeListSuccess(List<VisitAdviceRecipe> list) {

    }

    @Override
    public void createVisitSuccess(QuestionInfo entity) {

    }

    @Override
    public void confirmAdviceRecipeSuccess(VisitChatMsg msg) {

    }

    @Override
    public void saveIsShowDailySuccess() {

    }

    @Override
    public void submitVisitConSuccess(VisitChatMsg msg) {

    }

    @Override
    public void createVisitFinish() {

    }

    @Override
    public void requestDataComplete() {

    }

    @Override
    public void getAdviceMedListSuccess(VisitRecipeListRespEntity entity) {
        // The separate-order tip and its divider are visible only when the flag is "Y".
        mIsNeedReturn = entity.getIsNeedReturn();
        mTvOrderSeparatelyTip.setVisibility(StringUtils.equals("Y", mIsNeedReturn) ? View.VISIBLE : View.GONE);
        mTvOrderSeparatelySplitLine.setVisibility(StringUtils.equals("Y", mIsNeedReturn) ? View.VISIBLE : View.GONE);
        List<VisitAdviceRecipe.VisitAdviceRecipeMed> medList = new ArrayList<>();

        List<VisitAdviceRecipe> list = entity.getAdviceRecipeList();
        // An empty recipe list closes the screen instead of showing an empty list.
        if (list.isEmpty()) {
            finish();
            return;
        }

        // Only recipes whose advice record flag is "Y" are used. Each one's first medicine becomes
        // a group head, and every medicine gets its recipe number for the header text. Example:
        // recipe A with 2 medicines and recipe B with 1 flatten to rows 0–2, with heads at 0 and
        // 2.
        for (VisitAdviceRecipe recipe : list) {
            if (StringUtils.equals(recipe.getAdviceRecordFlag(), "Y")) {
                List<VisitAdviceRecipe.VisitAdviceRecipeMed> medItemList = recipe.getMedItemList();
                medItemList.get(0).setGroupHead(true);
                for (VisitAdviceRecipe.VisitAdviceRecipeMed med : medItemList) {
                    med.setAdviceRecipeNo(recipe.getAdviceRecipeNo());
                }
                medList.addAll(medItemList);
            }
        }

        // The previous decoration is removed before a new one is added, so repeated loads do not
        // draw headers twice.
        if (mGroupHeadDecoration != null) {
            mRvMed.removeItemDecoration(mGroupHeadDecoration);
        }
        // The callbacks read this response's flattened list by position, so headers follow the new
        // grouping. The last argument reads the adapter's data before setDataList below, so it
        // reflects the previous load.
        mGroupHeadDecoration = new GroupHeadDecoration(this, new GroupHeadDecoration.GroupCallback() {
            @Override
            public boolean isGroupHead(int position) {
                return medList.size() > position && medList.get(position).isGroupHead();
            }

            @Override
            public String getHeadText(int position) {
                return "处方号: " + medList.get(position).getAdviceRecipeNo();
            }
        }, !mAdapter.getDataList().isEmpty());
        mRvMed.addItemDecoration(mGroupHeadDecoration);

        mRvMed.setAdapter(mAdapter);
        // When medicines exist, every row is selected and onSelected fills in the count and total,
        // leaving select-all in state 2.
        mAdapter.setDataList(medList);
        if (CollectionUtils.isNotEmpty(medList)) {
            mAdapter.setDataList(medList);
            mAdapter.selectAll();
            onSelected(0, 0, 0);
            selectTag = 2;
        }
    }

    @Override
    public void showProgress(String tip) {
        super.showProgress(tip);
    }

    @Override
    public void dismissProgress() {
        super.dismissProgress();
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
    }

    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
    }

    @Override
    public void showNetWorkErrorPage() {
        super.showNetWorkErrorPage();
    }

    @Override
    public void showSucessPage() {
        super.showSucessPage();
    }

    /**
     * Tracing starts before super.onCreate so the whole create phase is measured; the other
     * lifecycle overrides likewise wrap their super call in instrumentation calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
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

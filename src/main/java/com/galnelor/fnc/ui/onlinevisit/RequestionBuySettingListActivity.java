/*
 * Shows the follow-up question packages a user can buy for one consultation, lets them pick one,
 * and asks the presenter to create the purchase. start packs the package list, the first selection
 * and the consultation, doctor and patient identifiers into the intent, and initData reads them
 * back, fills the adapter and shows the chosen package's price. Tapping a row moves mSelectedIndex
 * and refreshes the price. Tapping pay builds a RequestionBuyParams from the stored identifiers
 * and the selected row's setting flow. visitBuyCreateSuccessful then either posts a paid result on
 * the event bus and closes, or opens the payment screen.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.RequestionBuySettingListAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.RequestionBuyParams;
import com.galnelor.fnc.entity.response.Question;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.RequestionBuyRespEntity;
import com.galnelor.fnc.entity.response.RequestionBuySetting;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.entity.response.VisitChatDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitChatMsg;
import com.galnelor.fnc.entity.response.VisitDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitRecipeListRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.OnlineVisitContract;
import com.galnelor.fnc.interfaces.contract.RequestionBuyListContract;
import com.galnelor.fnc.presenter.RequestionBuyListPresenter;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 追问包购买
 */
public class RequestionBuySettingListActivity extends BaseMvpActivity<RequestionBuyListPresenter> implements OnlineVisitContract.View, RequestionBuyListContract.View {

    private static final String TAG = "TAG" + RequestionBuySettingListActivity.class.getSimpleName();

    /**
     * Intent keys shared by start and initData. A key renamed on one side only makes initData fall
     * back to its defaults ("" for the strings, 0 for the index) or find no list.
     */
    public static final String KEY_QUESTION_FLOW = "questionFlow";         //问诊编号
    public static final String KEY_SELECTED_INDEX = "selectedIndex";       //选中位置
    public static final String KEY_REQUESTION_BUY_LIST = "requestionBuyList";     //追问列表
    public static final String KEY_DOC_FLOW = "docFlow";                     //医生
    public static final String KEY_PATIENT_FLOW = "patientFlow";                     //患者

    public NBSTraceUnit _nbs_trace;

    /**
     * Filled by the companion binding class from the layout; these fields are null before binding
     * and again after unbind.
     */
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rv_requestion_buy_list)
    RecyclerView mRvRequestionBuyList;

    @BindView(R.id.sll)
    StateLinearLayout mSll;

    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;

    @BindView(R.id.tv_pay)
    TextView mTvPay;

    //问诊编号
    private String mQuestionFlow;

    //医生
    private String mDocFlow;

    //患者
    private String mPatientFlow;

    /**
     * Created in initData, then read by initListener and the pay handler, so both rely on initData
     * having run first.
     */
    private RequestionBuySettingListAdapter mAdapter;
    //选中位置
    private int mSelectedIndex;

    public RequestionBuySettingListActivity() {
    }

    /**
     * The list travels as a parcelable array list, so RequestionBuySetting must be Parcelable.
     * selectedPosition must be a valid index into the list, because initData reads that element
     * directly. For example, with three packages and selectedPosition 2, the screen opens on the
     * third package's price.
     */
    public static void start(Context context, ArrayList<RequestionBuySetting> requestionBuySettings, int selectedPosition, String questionFlow, String docFlow, String patientFlow) {
        Intent intent = new Intent(context, RequestionBuySettingListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(KEY_QUESTION_FLOW, questionFlow);
        bundle.putInt(KEY_SELECTED_INDEX, selectedPosition);
        bundle.putParcelableArrayList(KEY_REQUESTION_BUY_LIST, requestionBuySettings);
        bundle.putString(KEY_DOC_FLOW, docFlow);
        bundle.putString(KEY_PATIENT_FLOW, patientFlow);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
    }

    @Override
    public RequestionBuyListPresenter initPresenter() {
        return new RequestionBuyListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_buy_setting_list;
    }

    /**
     * Returning true makes the base activity register this screen on the event bus; receiveEvent
     * adds nothing beyond the base handling.
     */
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void initView() {
        // Only the layout manager is set here; the adapter is attached later in initData.
        mRvRequestionBuyList.setLayoutManager(new LinearLayoutManager(this));
        mTvTitle.setText("追问包购买");
    }

    @Override
    public void initData() {
        super.initData();
        // Expects the extras written by start. Absent string keys become "" and an absent index
        // becomes 0.
        Bundle bundle = getIntent().getExtras();
        ArrayList<RequestionBuySetting> requestionBuySettings = bundle.getParcelableArrayList(KEY_REQUESTION_BUY_LIST);
        mQuestionFlow = bundle.getString(KEY_QUESTION_FLOW, "");
        mDocFlow = bundle.getString(KEY_DOC_FLOW, "");
        mPatientFlow = bundle.getString(KEY_PATIENT_FLOW, "");
        mSelectedIndex = bundle.getInt(KEY_SELECTED_INDEX, 0);
        mAdapter = new RequestionBuySettingListAdapter(this);
        mRvRequestionBuyList.setAdapter(mAdapter);
        // The price text is the package price followed by " 元", so a price of 30 shows "30 元". The
        // index is also stored through a static call on RequestionBuySetting, so it is one value
        // for the whole class rather than a flag on a single item.
        RequestionBuySetting requestionBuySetting = requestionBuySettings.get(mSelectedIndex);
        updatePriceUI(mTvTotalPrice, requestionBuySetting.getPrice() + " 元");
        RequestionBuySetting.setSelectedIndex(mSelectedIndex);
        mAdapter.setDataList(requestionBuySettings);
    }

    private void updatePriceUI(TextView textView, String value) {
        textView.setText(value);
    }


    @Override
    public void initListener() {
        // The tapped position becomes the index that the pay button uses. notifyDataSetChanged
        // rebinds every row, not only the two rows whose selection changed.
        mAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int viewType) {
                RequestionBuySettingListActivity.this.mSelectedIndex = position;
                RequestionBuySetting setting = mAdapter.getDataList().get(position);
                updatePriceUI(mTvTotalPrice, setting.getPrice() + " 元");
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * These view-state overrides only delegate to the base activity.
     */
    @Override
    public void showProgress(String msg) {
        super.showProgress(msg);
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
     * The back button just finishes. The pay button only sends the request; its result arrives
     * later in visitBuyCreateSuccessful.
     */
    @OnClick({R.id.ibtn_left, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_pay: {
                RequestionBuyParams requestionBuyParams = new RequestionBuyParams();
                requestionBuyParams.setPatientFlow(mPatientFlow);
                requestionBuyParams.setDoctorFlow(mDocFlow);
                requestionBuyParams.setQuestionFlow(mQuestionFlow);
                // mSelectedIndex is either the index passed to start or the last row tapped.
                requestionBuyParams.setSettingFlow(mAdapter.getDataList().get(mSelectedIndex).getQuestionBuySettingFlow());
                mPresenter.visitBuyCreate(requestionBuyParams);
            }
            break;
        }
    }

    /**
     * These OnlineVisitContract callbacks do nothing here; of the result callbacks, only
     * visitBuyCreateSuccessful acts.
     */
    @Override
    public void createVisitSuccess(QuestionInfo questionInfo) {

    }

    @Override
    public void createVisitFinish() {

    }

    @Override
    public void getVisitChatDetailSuccess(VisitChatDetailRespEntity visitChatDetailRespEntity, int requestType) {

    }

    @Override
    public void getVisitDetailSuccess(VisitDetailRespEntity visitDetailRespEntity) {

    }

    @Override
    public void getAdviceMedListSuccess(VisitRecipeListRespEntity visitRecipeListRespEntity) {

    }

    @Override
    public void submitVisitConSuccess(VisitChatMsg visitChatMsg) {

    }

    @Override
    public void confirmAdviceRecipeSuccess(VisitChatMsg visitChatMsg) {

    }

    @Override
    public void visitRecipeListSuccess(List<VisitAdviceRecipe> visitAdviceRecipes) {

    }

    @Override
    public void requestDataComplete() {

    }

    @Override
    public void saveIsShowDailySuccess() {

    }

    /**
     * Only the exact status "Payed" counts as already paid. In that case a PayResultEvent is
     * posted and the screen closes. Any other status opens PayActivity with the question's price,
     * the new question flow and the original consultation flow, and leaves this screen open
     * underneath.
     */
    @Override
    public void visitBuyCreateSuccessful(RequestionBuyRespEntity videoVisitBuyRespEntity) {
        Question question = videoVisitBuyRespEntity.getQuestion();
        String status = question.getPayStatusId();
        if (StringUtils.equals("Payed", status)) {
            EventBusUtils.sendEvent(new BaseEvent(65312, new PayResultEvent(1)));
            finish();
        } else {
            PayActivity.launchForQuestion(this,
                                          question.getPrice(),
                                          question.getQuestionFlow(),
                                          mQuestionFlow,
                                          1,
                                          "",
                                          "questionAdditional");
        }
    }

    /**
     * Each lifecycle override brackets the call to super with tracing calls. The begin call runs
     * before super and the end call after it, so each measured span includes the base class work.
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

    /**
     * Start and stop are reported to the application state monitor before super runs.
     */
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

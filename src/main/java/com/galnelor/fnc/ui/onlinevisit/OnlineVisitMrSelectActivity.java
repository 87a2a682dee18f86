/*
 * Lets the user pick one reviewed medical record for a doctor and submit it to create an online
 * visit. initData reads the doctor and linked-patient ids from the launch intent, builds the paged
 * list and calls onRefresh. MrPresenter loads pages of records into getMrListSuccess, and the
 * current page index decides whether a page replaces or extends the list. The create button sends
 * the selected record through the OnlineVisitPresenter; createVisitSuccess then opens either
 * payment or chat and closes this screen. Bus events can reload the list or close the screen after
 * payment.
 */
package com.galnelor.fnc.ui.onlinevisit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.VisitMrSelectAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.CreateVisitReqParam;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.VisitAdviceRecipe;
import com.galnelor.fnc.entity.response.VisitChatDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitChatMsg;
import com.galnelor.fnc.entity.response.VisitDetailRespEntity;
import com.galnelor.fnc.entity.response.VisitRecipeListRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.MrContract;
import com.galnelor.fnc.interfaces.contract.OnlineVisitContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MrPresenter;
import com.galnelor.fnc.presenter.OnlineVisitPresenter;
import com.galnelor.fnc.ui.my.UpLoadMrActivity;
import com.galnelor.fnc.ui.my.UploadMrDetailActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.DividerItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class OnlineVisitMrSelectActivity extends BaseMvpActivity<OnlineVisitPresenter>
        implements OnlineVisitContract.View, MrContract.View, StateLinearLayout.onErrorRefreshListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener {
    /**
     * Log tag built from the class name, with "TAG" in front.
     */
    private static final String TAG = "TAG" + OnlineVisitMrSelectActivity.class.getSimpleName();
    /**
     * Extra keys written by start and read back in initData; both sides must use the same keys.
     */
    public static final String KEY_DOCTOR_FLOW = "doctorFlow";
    public static final String KEY_PATIENT_LINK_FLOW = "patientLinkFlow";
    public static final String KEY_PATIENT_LINK_NAME = "patientLinkName";
    /**
     * Trace handle used by the lifecycle instrumentation below.
     */
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.lrv_mr_list)
    LuRecyclerView mRvMrList;
    @BindView(R.id.sll)
    StateLinearLayout mSll;
    @BindView(R.id.swip)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.btn_create_visit)
    Button mBtnCreateVisit;
    /**
     * The doctor and linked-patient values come from the intent; mPatientFlow comes from the
     * logged-in account.
     */
    private String mDoctorFlow, mPatientFlow, mPatientLinkFlow, mPatientLinkName;
    private VisitMrSelectAdapter mVisitMrSelectAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Second presenter, used only for loading the record list; mPresenter handles visit creation.
     */
    private MrPresenter mMrPresenter;
    /**
     * One-based page number; onRefresh resets it to 1 and onLoadMore moves it up before each
     * request.
     */
    private int mCurPageIndex = 1;

    /**
     * Opens this screen with the three values that initData reads back by the same keys.
     */
    public static void start(Context context, String doctorFlow, String patientLinkFlow, String patientLinkName) {
        Intent intent = new Intent(context, OnlineVisitMrSelectActivity.class);
        intent.putExtra(KEY_DOCTOR_FLOW, doctorFlow);
        intent.putExtra(KEY_PATIENT_LINK_FLOW, patientLinkFlow);
        intent.putExtra(KEY_PATIENT_LINK_NAME, patientLinkName);
        context.startActivity(intent);
    }


    @Override
    public OnlineVisitPresenter initPresenter() {
        return new OnlineVisitPresenter(this);
    }

    @Override
    public void initView() {
        // The screen title is a fixed literal rather than a string resource.
        mTvTitle.setText("选择已审核材料");
        mSrl.setColorSchemeResources(R.color.colorPrimary);
    }

    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        mDoctorFlow = intent.getStringExtra(KEY_DOCTOR_FLOW);
        mPatientLinkFlow = intent.getStringExtra(KEY_PATIENT_LINK_FLOW);
        mPatientLinkName = intent.getStringExtra(KEY_PATIENT_LINK_NAME);
        // The patient id is taken from the stored account, not from the caller.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);

        mMrPresenter = new MrPresenter(this);
        mVisitMrSelectAdapter = new VisitMrSelectAdapter(this);

        // The plain adapter is wrapped so the list can show a load-more footer; item clicks are
        // still handled by the inner adapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mVisitMrSelectAdapter);
        mRvMrList.setLayoutManager(new LinearLayoutManager(this));
        mRvMrList.addItemDecoration(new DividerItemDecoration(this, 0,
                getResources().getDimensionPixelSize(R.dimen.px20), R.color.transparent));
        mRvMrList.setLoadingMoreProgressStyle(22);
        mRvMrList.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        mRvMrList.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        // Nested scrolling is turned off so the swipe-refresh parent keeps the pull gesture.
        mRvMrList.setNestedScrollingEnabled(false);

        mRvMrList.setAdapter(mLuRecyclerViewAdapter);
        // The adapter is attached first, so the first page has somewhere to land when onRefresh
        // requests it.
        onRefresh();
    }

    @Override
    public void initListener() {
        // Uses mVisitMrSelectAdapter, so this must run after initData has created it.
        super.initListener();
        mVisitMrSelectAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, int viewType) {
                // Only rows of view type 1 react to clicks; other view types are ignored.
                if (viewType == 1) {
                    Mr mr = mVisitMrSelectAdapter.getDataList().get(position);
                    // A record with status "Audited" opens its detail screen; any other status
                    // reopens the upload screen so the record can be edited.
                    if ("Audited".equals(mr.getAuditStatusId())) {
                        UploadMrDetailActivity.start(OnlineVisitMrSelectActivity.this, false, mr);

                    } else {
                        UpLoadMrActivity.start(OnlineVisitMrSelectActivity.this, mr);
                    }
                }
            }
        });
        mSll.setonErrorRefreshListener(this);
        mSrl.setOnRefreshListener(this);
        mRvMrList.setOnLoadMoreListener(this);
    }

    /**
     * Used for pull-to-refresh, error retry, bus event 65298 and the first load.
     */
    @Override
    public void onRefresh() {
        // Setting page 1 makes getMrListSuccess replace the list instead of adding to it.
        mCurPageIndex = 1;
        mSrl.setRefreshing(true);
        mRvMrList.setRefreshing(true);
        requestData();
    }

    /**
     * Requests page mCurPageIndex of the patient's records for the "Visit" operation, 10 per page.
     * The result arrives in getMrListSuccess.
     */
    private void requestData() {
        MrListParam param = new MrListParam();
        param.setPatientFlow(mPatientFlow);
        param.setPatientLinkFlow(mPatientLinkFlow);
        param.setOpCode("Visit");
        param.setPageIndex(mCurPageIndex);
        param.setPageSize(10);
        mMrPresenter.getMrList(param);
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request, so getMrListSuccess sees a value above 1 and
        // appends the page.
        mCurPageIndex++;
        requestData();
    }

    /**
     * Reacts only to the two codes below; any other code is ignored.
     */
    @Override
    protected void receiveEvent(BaseEvent event) {
        int code = event.getCode();
        switch (code) {
            case 65298:
                onRefresh();
                break;
            case 65312:
                // A result of 1 closes this screen. Any other result keeps it open so the user can
                // try again.
                PayResultEvent result = (PayResultEvent) event.getData();
                if (result.getResult() == 1) {
                    finish();
                }
                break;
        }
    }

    @OnClick({R.id.ibtn_left, R.id.btn_create_visit, R.id.tv_new_mr})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_new_mr:
                // Starts a new upload for the same linked patient. The list refreshes when the
                // code-65298 event arrives.
                UpLoadMrActivity.start(this, mPatientLinkFlow, mPatientLinkName, false);
                break;
            case R.id.btn_create_visit:
                Mr mr = mVisitMrSelectAdapter.getSelectedItem();
                // If nothing is selected, a toast is shown and the button stays enabled.
                if (mr == null) {
                    toast("请选择就诊资料");
                    return;
                }
                // The button is disabled to block duplicate submissions; createVisitFinish enables
                // it again.
                mBtnCreateVisit.setEnabled(false);
                CreateVisitReqParam param = new CreateVisitReqParam();
                param.setPatientFlow(mPatientFlow);
                param.setDoctorFlow(mDoctorFlow);
                param.setPatientLinkFlow(mPatientLinkFlow);
                param.setMrFlow(mr.getMrFlow());
                mPresenter.createVisit(param);
                break;
        }
    }

    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    /**
     * Replaces the list on page 1 and appends on later pages. The footer is then told how many
     * items arrived. More loading stops once the page index reaches the server's page count: with
     * 3 pages, loading page 3 gives 3 >= 3, so no more pages are loaded.
     */
    @Override
    public void getMrListSuccess(PatientInfoEntity entity) {
        LogUtils.d(TAG, "getMrListSuccess: " + entity.getMrList().size());
        if (mCurPageIndex == 1) {
            mVisitMrSelectAdapter.setDataList(entity.getMrList());
        } else {
            mVisitMrSelectAdapter.addAll(entity.getMrList());
        }
        mRvMrList.refreshComplete(entity.getMrList().size());
        mRvMrList.setNoMore(mCurPageIndex >= entity.getPageCount());
        mSrl.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the list presenter is detached here.
        if (mMrPresenter != null) {
            mMrPresenter.detach();
        }
    }

    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        mSll.showLoading();
    }

    /**
     * The state layout is left unchanged here; only the base handling runs.
     */
    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        super.showNetWorkErrorPage();
        mSll.showNoNetwork();
    }

    @Override
    public void showSucessPage() {
        super.showSucessPage();
        mSll.showSuccess();
    }

    /**
     * A needPay value of "Y" opens payment with the price, question id and tip; any other value
     * goes straight to the chat. In both cases event 1044534 is broadcast and this screen closes.
     */
    @Override
    public void createVisitSuccess(QuestionInfo info) {
        Log.d(TAG, "createVisitSuccess: " + info.getNeedPay());
        if (StringUtils.equals(info.getNeedPay(), "Y")) {
            //需要支付
            PayActivity.launchForQuestion(this, info.getPayPrice(), info.getQuestionFlow(), 1,
                    info.getPayTip(), "questionCreate");
        } else {
            OnlineVisitChatActivity.start(this, info.getQuestionFlow());
        }
        EventBusUtils.sendEvent(new BaseEvent(1044534));
        finish();
    }

    @Override
    public void createVisitFinish() {
        mBtnCreateVisit.setEnabled(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_visit_mr_select;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true lets this screen receive the bus events that reach receiveEvent,
        // including the payment result.
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so all creation work is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The key press is recorded, then normal key handling runs.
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

    /**
     * The callbacks below are required by OnlineVisitContract.View but are not used by this
     * screen, so they are left empty.
     */
    @Override
    public void getHosAndDocListSuccess(List<Hospital> hosList) {

    }

    @Override
    public void visitRecipeListSuccess(List<VisitAdviceRecipe> list) {

    }

    @Override
    public void getVisitDetailSuccess(VisitDetailRespEntity entity) {

    }

    @Override
    public void getVisitChatDetailSuccess(VisitChatDetailRespEntity entity, int startSeq) {

    }

    @Override
    public void requestDataComplete() {

    }

    @Override
    public void submitVisitConSuccess(VisitChatMsg visitChatMsg) {

    }

    @Override
    public void saveIsShowDailySuccess() {

    }

    @Override
    public void confirmAdviceRecipeSuccess(VisitChatMsg visitChatMsg) {

    }

    @Override
    public void uploadMrSuccess(String mrFlow) {

    }

    @Override
    public void getAdviceMedListSuccess(VisitRecipeListRespEntity visitRecipeListRespEntity) {

    }
}

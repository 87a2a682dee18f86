/*
 * Shows the logged-in patient's past registrations as a paged list, filtered by the search text
 * and by start and end dates from the base filter activity, and acts on the buttons in each row.
 * The main presenter, which becomes mPresenter, loads the pages. Three more presenters created in
 * initView handle continuing a visit, leaving the queue and confirming advice. Most of their
 * success callbacks call onRefresh, which reloads from page 1. The tapped row is kept in mRegister
 * for later callbacks and dialogs, and mCurPageIndex links onRefresh and onLoadMore to the
 * last-page check in getRegisterListSuccess.
 */
package com.galnelor.fnc.ui.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.InquiryRecordListAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.request.ChatMsgReqParam;
import com.galnelor.fnc.entity.request.QueueParam;
import com.galnelor.fnc.entity.response.ContinueRegisterRespEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.HistoryChatEntity;
import com.galnelor.fnc.entity.response.QueueInfo;
import com.galnelor.fnc.entity.response.Register;
import com.galnelor.fnc.entity.response.RegisterDetailEntity;
import com.galnelor.fnc.entity.response.RegisterListEntity;
import com.galnelor.fnc.entity.response.RegistrationInfo;
import com.galnelor.fnc.entity.response.SchInfo;
import com.galnelor.fnc.interfaces.contract.ChatMsgContract;
import com.galnelor.fnc.interfaces.contract.ContinueRegisterContract;
import com.galnelor.fnc.interfaces.contract.InquiryContract;
import com.galnelor.fnc.interfaces.contract.PatientQueueContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.ChatMsgPresenter;
import com.galnelor.fnc.presenter.ContinueRegisterPresenter;
import com.galnelor.fnc.presenter.InquiryPresenter;
import com.galnelor.fnc.presenter.PatientQueuePresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.ui.onlinevisit.MedListActivity;
import com.galnelor.fnc.ui.patient.PatientQueueActivity;
import com.galnelor.fnc.ui.pay.PayActivity;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class InquiryRecordHistoryActivity extends BaseFilterActivity<InquiryContract.Presenter>
        implements
        InquiryContract.View,
        ContinueRegisterContract.View,
        PatientQueueContract.View,
        ChatMsgContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * One-based page number of the latest list request: onRefresh resets it to 1, onLoadMore
     * increments it, and getRegisterListSuccess compares it with the server's page count.
     */
    private int mCurPageIndex = 1;
    private String mPatientFlow;//患者流水号
    private ContinueRegisterPresenter mContinueRegisterPresenter;//继续问诊present
    private PatientQueuePresenter mPatientQueuePresenter;//排队present
    private ChatMsgPresenter mChatMsgPresenter;//确认医嘱

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private InquiryRecordListAdapter mInquiryRecordListAdapter;
    /**
     * Set on every item tap before any action runs; continueRegisterSuccess and both dialogs read
     * it later, so it must still hold the row that started the request. It is null until the first
     * tap.
     */
    private Register mRegister;//点击的item

    //init----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    public InquiryContract.Presenter initPresenter() {
        // Returned to the base class as mPresenter, which requestData uses for every page request.
        return new InquiryPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Creates the three secondary presenters here so they exist before initListener installs
        // the click handler that calls them.
        initThisPresenter();
        mTvTitle.setText(R.string.my_clinic_medicine_history);
        mLrv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));//设置item之间的间距
        mInquiryRecordListAdapter = new InquiryRecordListAdapter(this);
        // The list view holds this wrapping adapter, while data changes go through the inner
        // InquiryRecordListAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mInquiryRecordListAdapter);
        mLrv.setAdapter(mLuRecyclerViewAdapter);
    }

    private void initThisPresenter() {
        mContinueRegisterPresenter = new ContinueRegisterPresenter(this);
        mPatientQueuePresenter = new PatientQueuePresenter(this);
        mChatMsgPresenter = new ChatMsgPresenter(this);
    }

    @Override
    public void initData() {
        // When not logged in, no patient flow is read and no list request is made; only the login
        // screen is launched.
        if (AccountManager.getInstance().isLogin(this)) {
            mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
            onRefresh();
        } else {
            launchActivity(VerifyCodeLoginActivity.class);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mInquiryRecordListAdapter.setOnItemClickListener(new InquiryRecordListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int type) {
                // The position indexes the inner adapter's data list directly.
                mRegister = mInquiryRecordListAdapter.getDataList().get(position);
                // The tapped button's type picks the action: 0 opens the medicine list, 1 and 4
                // open the record detail, 2 asks the server whether the visit can continue, 3
                // confirms and then exits the queue, and 5 confirms the advice. Any other value
                // does nothing.
                switch (type) {
                    case 0:
                        MedListActivity.start(InquiryRecordHistoryActivity.this, mRegister.getRegisterFlow());
                        break;
                    case 1:
                    case 4:
                        InquiryRecordDetailActivity.start(InquiryRecordHistoryActivity.this, mRegister.getRegisterFlow(), false);
                        break;
                    case 2:
                        mContinueRegisterPresenter.continueRegister(mPatientFlow, mRegister.getRegisterFlow());
                        break;
                    case 3:
                        new AlertDialog.Builder(InquiryRecordHistoryActivity.this)
                                .setCancelable(false)
                                .setTitle(ResUtils.getText(R.string.str_tip))
                                .setMessage("是否确认退号")
                                .setNegativeButton("否", null)
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The queue-exit request is built only when "是" is
                                        // pressed, so it uses mRegister at that moment.
                                        QueueParam param = new QueueParam();
                                        param.setPatientFlow(mPatientFlow);
                                        param.setRegisterFlow(mRegister.getRegisterFlow());
                                        mPatientQueuePresenter.queueExit(param);
                                    }
                                })
                                .show();
                        break;
                    case 5:
                        ChatMsgReqParam param = new ChatMsgReqParam();
                        param.setPatientFlow(mPatientFlow);
                        param.setRegisterFlow(mRegister.getRegisterFlow());
                        mChatMsgPresenter.confirmAdvice(param);
                        break;
                }
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Each of these three event codes reloads the list from page 1; all other codes are
        // ignored.
        switch (event.getCode()) {
            case 65313:
            case 65319:
            case 65320:
                onRefresh();
                break;
        }
    }

    //Callback------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    //InquiryContract
    @Override
    public void getRegisterListSuccess(RegisterListEntity entity, int requestType) {
        int pageCount = entity.getPageCount();//总页数
        // 65281 comes from onRefresh and replaces the list, and 65282 comes from onLoadMore and
        // appends to it. Any other code leaves the data unchanged but still completes the refresh
        // below.
        switch (requestType) {
            case 65281:
                mInquiryRecordListAdapter.setDataList(entity.getRegisterList());
                break;
            case 65282:
                mInquiryRecordListAdapter.addAll(entity.getRegisterList());
                break;
        }
        mLrv.refreshComplete(entity.getRegisterList().size());
        // Example: with pageCount 3, the second onLoadMore sets mCurPageIndex to 3, so 3 >= 3
        // marks the list as having no more pages. An empty result with pageCount 0 also counts as
        // the last page, because 1 >= 0.
        mLrv.setNoMore(mCurPageIndex >= pageCount);//判断是否是最后一页
    }

    @Override
    public void onRefreshComplete() {
        // Stops the swipe spinner that onRefresh turned on; this check keeps it from being reset
        // when it is not showing.
        if (mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
    }

    //ContinueRegisterContract
    @Override
    public void continueRegisterSuccess(ContinueRegisterRespEntity entity) {
        // strSafe wraps both the message and the destination, so the switch below can compare
        // strings without reading a raw value.
        String msg = StringUtils.strSafe(entity.getMsg());//返回信息
        RegistrationInfo registerInfo = entity.getRegisterInfo();
        SchInfo schInfo = entity.getSchInfo();
        Doctor doctorInfo = entity.getDoctorInfo();
        // The server's destination string chooses the next step; an unknown destination does
        // nothing.
        switch (StringUtils.strSafe(entity.getDest())) {
            case "NoSch":
                toast(msg);
                break;
            case "DocFinished":
                onRefresh();
                toast(msg);
                break;
            case "OverSee":
                showOverSeeDialog(doctorInfo, registerInfo);
                break;
            case "GotoQueue"://跳转到候诊页面
                // Passes 1 as the second argument, while the "again queue" button in
                // showOverSeeDialog passes 2. Both take the schedule and register flows from the
                // tapped row.
                PatientQueueActivity.start(this, 1, mRegister.getSchFlow(),
                        mRegister.getRegisterFlow(), "", doctorInfo, registerInfo.getDynamicKey(),
                        registerInfo.getRegisterNo(), registerInfo.getVideoType());
                break;
            case "GotoPay"://跳转到支付页面
                // The pay price arrives as text and is parsed into a double; text that is not a
                // number throws NumberFormatException here.
                double price = Double.valueOf(registerInfo.getPayPrice());
                // The schedule flow comes from schInfo when present and is an empty string
                // otherwise.
                PayActivity.launch(this, "Register", registerInfo.getRegisterFlow(),
                        doctorInfo, price, schInfo != null ? schInfo.getSchFlow() : "",
                        registerInfo.getDynamicKey(), registerInfo.getRegisterNo(), registerInfo.getVideoType());
                break;
            case "Vedio":
                // Agora calls receive the dynamic key as their last string, and every other video
                // type goes to the TX cloud path with the register number instead.
                if ("Agora".equals(registerInfo.getVideoType())) {
                    TreatChatActivity.startAgoraVideo(this, doctorInfo.getUserFlow(),//jumpType_视频
                            doctorInfo.getUserName(), doctorInfo.getUserTitle(),
                            doctorInfo.getImgUrl(), registerInfo.getRegisterFlow(),
                            "", registerInfo.getDynamicKey(), false);
                } else {
                    TreatChatActivity.startTxCloudVideo(this, doctorInfo.getUserFlow(),//jumpType_视频
                            doctorInfo.getUserName(), doctorInfo.getUserTitle(),
                            doctorInfo.getImgUrl(), registerInfo.getRegisterFlow(),
                            "", registerInfo.getRegisterNo(), false);
                }
                break;
            case "Img"://jumpType_图文
                TreatChatActivity.startText(this, doctorInfo.getUserFlow(),
                        doctorInfo.getUserName(), doctorInfo.getUserTitle(),
                        doctorInfo.getImgUrl(), registerInfo.getRegisterFlow(), false);
                break;
        }
    }

    //PatientQueueContract
    @Override
    public void refreshComplete() {

    }

    @Override
    public void getQueueInfoSuccess(QueueInfo queueInfo) {
        // A changed queue state reloads the list from page 1.
        onRefresh();
    }

    @Override
    public void queueExitSuccess() {

    }

    @Override
    public void queueResumeSuccess(QueueInfo info) {
        // After rejoining the queue the list reloads from page 1.
        onRefresh();
    }

    @Override
    public void getHistoryChatMsgSuccess(HistoryChatEntity entity, int requestType) {

    }

    @Override
    public void sendChatImgSuccess() {

    }

    @Override
    public void getRegisterDetailSuccess(RegisterDetailEntity registerDetailEntity) {

    }

    //ChatMsgContract
    @Override
    public void sendChatTxtSuccess(String content) {

    }

    @Override
    public void confirmAdviceSuccess() {
        // After the advice is confirmed the list reloads so the row shows its new state.
        onRefresh();
    }

    //Other---------------------------------------------------------------------------------------------------------------------------------------------------------------------------

    private void showOverSeeDialog(final Doctor doctorInfo, final RegistrationInfo info) {
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(ResUtils.getText(R.string.str_tip))
                .setMessage(getString(R.string.wether_confirm_need_again_queue))
                .setNeutralButton("过一会儿", null)
                .setNegativeButton("退号", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        QueueParam param = new QueueParam();
                        // Reads the patient flow from AccountManager again instead of using
                        // mPatientFlow.
                        param.setPatientFlow(AccountManager.getInstance().getPatientFlow(InquiryRecordHistoryActivity.this));
                        param.setRegisterFlow(mRegister.getRegisterFlow());
                        mPatientQueuePresenter.queueExit(param);
                    }
                })
                .setPositiveButton(ResUtils.getText(R.string.again_queue), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Queues again with mode 2, using the tapped row's flows and the key,
                        // number and video type from the server's registration info.
                        PatientQueueActivity.start(InquiryRecordHistoryActivity.this, 2, mRegister.getSchFlow(),
                                mRegister.getRegisterFlow(), "", doctorInfo, info.getDynamicKey(), info.getRegisterNo(), info.getVideoType());
                    }
                })
                .show();
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1 and shows both the swipe and list spinners before requesting, so
        // getRegisterListSuccess replaces the data.
        mCurPageIndex = 1;
        mSrl.setRefreshing(true);
        mLrv.setRefreshing(true);
        requestData(mCurPageIndex, 65281);
    }

    @Override
    public void onLoadMore() {
        // The page index is raised before the request, so getRegisterListSuccess compares the page
        // just fetched with the page count.
        mCurPageIndex++;
        requestData(mCurPageIndex, 65282);
    }

    private void requestData(int pageIndex, int requestType) {
        BaseRequestListParam param = new BaseRequestListParam();
        param.setPatientFlow(mPatientFlow);
        param.setPageIndex(pageIndex);
        // Fixed page size of 10 rows per request.
        param.setPageSize(10);
        param.setStartDate(getStartDateForReq());
        param.setEndDate(getEndDateForReq());
        String content = StringUtils.getEditText(mEtSearch);
        // The doctor name is set only when the search field has text, so an empty search does not
        // filter by doctor.
        if (StringUtils.isNotEmpty(content)) {
            param.setDoctorName(content);
        }
        // Both known types make the same call and only pass their own code on for the callback;
        // any other type sends nothing.
        switch (requestType) {
            case 65281:
                mPresenter.getRegisterList(param, 65281);
                break;
            case 65282:
                mPresenter.getRegisterList(param, 65282);
                break;
        }
    }

    //Life----------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the three presenters created in initThisPresenter; the null checks cover a
        // teardown before initView ran.
        if (mContinueRegisterPresenter != null) mContinueRegisterPresenter.detach();
        if (mPatientQueuePresenter != null) mPatientQueuePresenter.detach();
        if (mChatMsgPresenter != null) mChatMsgPresenter.detach();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the whole creation, including the base class
        // setup, falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key press to the instrumentation agent, then keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Wraps the restart in begin and end instrumentation marks around the framework call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        // Wraps the resume in begin and end instrumentation marks around the framework call.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the activity as started to the application state monitor before the framework
        // call, then marks the end of the start.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        // Reports the activity as stopped before the framework stop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

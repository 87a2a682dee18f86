/*
 * Shows a paged list of either consultation records or follow-up visit records, chosen by the type
 * passed to start. initView reads that type, sets the title and builds the list adapter, and
 * initData reads the patient flow and loads page one. onRefresh and onLoadMore set the page index
 * and call requestData, which builds request parameters from the filters and sends them to the
 * presenter with a load code. getQuestionListSuccess then either replaces or appends rows, and
 * decides whether more pages remain. A payment result event with result 1 reloads the list from
 * page one.
 */
package com.galnelor.fnc.ui.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.adpter.ConsultHistoryListAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.event.PayResultEvent;
import com.galnelor.fnc.entity.request.QuestionVisitReqParam;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.Question;
import com.galnelor.fnc.entity.response.QuestionDetailRespEntity;
import com.galnelor.fnc.entity.response.QuestionInfo;
import com.galnelor.fnc.entity.response.QuestionListRespEntity;
import com.galnelor.fnc.entity.response.QuestionPreInfoRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.QuestionContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.QuestionPresenter;
import com.galnelor.fnc.ui.onlinevisit.OnlineVisitDetailActivity;
import com.galnelor.fnc.ui.question.QuestionDetailActivity;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 咨询记录列表
 *
 */
public class QuestionHistoryListActivity extends BaseFilterActivity<QuestionPresenter> implements QuestionContract.View {

    /**
     * Holds the intent extra key for the record type; the value "Question" gives the consultation
     * title, and any other value gives the visit title.
     */
    private static final String KEY_QUESTION_TYPE = "questionType";//默认 Question复诊:Visit
    public NBSTraceUnit _nbs_trace;
    private ConsultHistoryListAdapter mConsultHistoryListAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private String mQuestionType;
    private String mPatientFlow;
    /**
     * Holds the 1-based page index. onRefresh resets it to 1, onLoadMore increments it, and the
     * success callback compares it with the page count.
     */
    private int mPageIndex;

    public static void start(Context context, String Type) {
        Intent intent = new Intent(context, QuestionHistoryListActivity.class);
        intent.putExtra(KEY_QUESTION_TYPE, Type);
        context.startActivity(intent);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Only event code 65312 is handled. Its data is cast to PayResultEvent, and only a result
        // of 1 triggers a refresh; other codes are ignored.
        switch (event.getCode()) {
            case 65312:
                PayResultEvent data = (PayResultEvent) event.getData();
                if (data.getResult() == 1) {
                    onRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public QuestionPresenter initPresenter() {
        return new QuestionPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The type is read here, before initData issues the first request, so the first request
        // already carries it.
        mQuestionType = getIntent().getStringExtra(KEY_QUESTION_TYPE);
        mTvTitle.setText(StringUtils.equals(mQuestionType, "Question")?"咨询记录":"复诊记录");
        mConsultHistoryListAdapter = new ConsultHistoryListAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mConsultHistoryListAdapter);
        mLrv.setLayoutManager(new LinearLayoutManager(this));
        mLrv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));
        mLrv.setAdapter(mLuRecyclerViewAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The patient flow is read once; every later refresh and page load reuses this value.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        onRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        mConsultHistoryListAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position, int clickType) {
                // The position indexes the inner adapter's data list directly.
                Question question = mConsultHistoryListAdapter.getDataList().get(position);
                switch (clickType) {
                    // Only click type 1 opens a screen. The question's own type id then chooses
                    // the detail screen, and ids other than "Question" or "Visit" do nothing.
                    case 1:
                        switch (question.getQuestionTypeId()) {
                            case "Question":
                                QuestionDetailActivity.start(QuestionHistoryListActivity.this, question.getQuestionFlow());
                                break;
                            case "Visit":
                                OnlineVisitDetailActivity.start(QuestionHistoryListActivity.this,question.getQuestionFlow());
                                break;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A refresh always starts at page 1 and shows the spinner. Code 65281 tells the success
        // callback to replace the list rather than append to it.
        mPageIndex = 1;
        mSrl.setRefreshing(true);
        requestData(mPageIndex, 65281);
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request, so the request asks for the next page.
        mPageIndex++;
        requestData(mPageIndex, 65282);
    }

    private void requestData(int pageIndex, int loadType) {
        QuestionVisitReqParam param = new QuestionVisitReqParam();
        param.setPatientFlow(mPatientFlow);
        param.setQuestionType(mQuestionType);
        param.setPageIndex(pageIndex);
        // Each request asks for 10 records per page.
        param.setPageSize(10);
        // The date range and search text come from the filter controls. The doctor name is set
        // only when the search text is not empty, so an empty box means no name filter.
        param.setStartDate(getStartDateForReq());
        param.setEndDate(getEndDateForReq());
        String editText = StringUtils.getEditText(mEtSearch);
        if (StringUtils.isNotEmpty(editText)){
            param.setDoctorName(editText);
        }
        // The load code is passed through unchanged; a code other than 65281 or 65282 sends no
        // request.
        switch (loadType) {
            case 65281:
                mPresenter.getQuestionList(param, 65281);
                break;
            case 65282:
                mPresenter.getQuestionList(param, 65282);
                break;
        }
    }

    @Override
    public void getDoctorListSuccess(List<Doctor> doctors) {

    }

    @Override
    public void getQuestionListSuccess(QuestionListRespEntity respEntity, int loadType) {
        // Code 65281 replaces the rows; every other code appends the new page to the existing
        // rows.
        mSrl.setRefreshing(false);
        switch (loadType) {
            case 65281:
                mConsultHistoryListAdapter.setDataList(respEntity.getQuestionList());
                break;
            default:
                mConsultHistoryListAdapter.addAll(respEntity.getQuestionList());
                break;
        }
        // When the list is null, the refreshComplete call is skipped.
        if (respEntity.getQuestionList() != null) {
            mLrv.refreshComplete(respEntity.getQuestionList().size());
        }
        // For example, with 3 pages in total: on page 2, 2 >= 3 is false, so loading more stays
        // enabled; on page 3 the list is marked as having no more.
        mLrv.setNoMore(mPageIndex >= respEntity.getPageCount());
    }

    @Override
    public void getQuestionPreInfoSuccess(QuestionPreInfoRespEntity entity) {

    }

    @Override
    public void createQuestionSuccess(QuestionInfo questionInfo) {

    }

    @Override
    public void createQuestionFinish() {

    }

    @Override
    public void requestDataFinish() {
        // Stops the spinner only if the layout exists and is still refreshing, so this works
        // whether or not the success callback already stopped it.
        if (mSrl != null && mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
    }

    @Override
    public void submitQuestionConSuccess() {

    }

    @Override
    public void getQuestionDetailSuccess(QuestionDetailRespEntity entity) {

    }

    @Override
    public void saveIsShowDailySuccess() {

    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true so this activity receives events through receiveEvent, including the
        // payment result that triggers a refresh.
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported before the base class handles it; the base result is returned
        // unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override wraps its super call in begin and end instrumentation calls.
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
        // The stop is reported to the state monitor before the base class stops.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

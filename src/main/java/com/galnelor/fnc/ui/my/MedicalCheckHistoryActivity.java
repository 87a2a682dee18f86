/*
 * Shows the user's inspection and examination records in a list, ten per page, filtered by the
 * base screen's name search and date range. initData caches the patient flow and calls onRefresh.
 * onRefresh and onLoadMore set pageIndex and call requestData with a request code, which the
 * presenter hands back to getCheckListSuccess. That method replaces the rows for 65281 and appends
 * them for 65282, and tapping a row opens the record's report in a web view. The lifecycle
 * overrides wrap each superclass call in tracing calls.
 */
package com.galnelor.fnc.ui.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.adpter.MedicalCheckHistoryAdapter;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.entity.request.MedicalCheckListReqParam;
import com.galnelor.fnc.entity.response.MedicalCheck;
import com.galnelor.fnc.entity.response.MedicalCheckListRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.MedicalCheckContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MedicalCheckPresenter;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 检验检查记录
 */

public class MedicalCheckHistoryActivity extends BaseFilterActivity<MedicalCheckPresenter> implements MedicalCheckContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * Page to request next. onRefresh resets it to 1 and onLoadMore bumps it before the request,
     * so getCheckListSuccess compares the page just fetched with the server's page count.
     */
    private int pageIndex = 1;
    /**
     * Read once in initData, so every later request sends the same patient flow.
     */
    private String mPatientFlow;

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private MedicalCheckHistoryAdapter mMedicalCheckHistoryAdapter;

    @Override
    public MedicalCheckPresenter initPresenter() {
        return new MedicalCheckPresenter(this);
    }

    @Override
    public void initView() {
        // super.initView runs first because the title, search box and list views used below belong
        // to the base screen.
        super.initView();
        mTvTitle.setText("检验检查记录");
        mEtSearch.setHint("请输入就诊人姓名");
        mLrv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));

        mMedicalCheckHistoryAdapter = new MedicalCheckHistoryAdapter(this);
        // The wrapper lets the list view manage its refresh header and load-more footer, while row
        // data still goes through mMedicalCheckHistoryAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mMedicalCheckHistoryAdapter);

        mLrv.setAdapter(mLuRecyclerViewAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        // Must follow the assignment above, since the first request sends mPatientFlow.
        onRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        mMedicalCheckHistoryAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int e) {
                // position indexes the inner adapter's data list; the report URL is the
                // CHECK_REPORT prefix with the record's advice recipe flow appended.
                String adviceRecipeFlow = ((MedicalCheck) mMedicalCheckHistoryAdapter.getDataList().get(position)).getAdviceRecipeFlow();
                WebViewActivity.launch(MedicalCheckHistoryActivity.this, ApiService.CHECK_REPORT+adviceRecipeFlow);
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageIndex = 1;
        mSrl.setRefreshing(true);
        mLrv.setRefreshing(true);
        // 65281 marks a first-page load, so the reply replaces the list instead of appending to
        // it.
        requestData(65281);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Advances before the request so requestData sends the next page, for example page 2 after
        // the first load.
        pageIndex += 1;
        requestData(65282);
    }

    /**
     * 请求检验检查记录列表
     */
    private void requestData(int requestCode) {
        MedicalCheckListReqParam medicalCheckListReqParam = new MedicalCheckListReqParam();
        medicalCheckListReqParam.setPatientFlow(mPatientFlow);
        medicalCheckListReqParam.setPageIndex(pageIndex);
        // Filters come from the base screen's current state: the typed name and the chosen start
        // and end dates in request form.
        medicalCheckListReqParam.setPatLinkName(getSearchInput());
        medicalCheckListReqParam.setPageSize(10);
        medicalCheckListReqParam.setStartDate(getStartDateForReq());
        medicalCheckListReqParam.setEndDate(getEndDateForReq());
        mPresenter.getCheckList(medicalCheckListReqParam, requestCode);
    }

    @Override
    public void refreshComplete() {
        // Stops the swipe spinner only if it is still showing, and does nothing when mSrl is null.
        if(mSrl!=null&&mSrl.isRefreshing()){
            mSrl.setRefreshing(false);
        }
    }

    @Override
    public void getCheckListSuccess(MedicalCheckListRespEntity medicalCheckListRespEntity, int requestCode) {
        switch (requestCode) {
            case 65281:
                mMedicalCheckHistoryAdapter.setDataList(medicalCheckListRespEntity.getCheckList());
                break;
            case 65282:
                mMedicalCheckHistoryAdapter.addAll(medicalCheckListRespEntity.getCheckList());
                break;
        }
        // Passing the number of rows received lets the list leave its refreshing or loading-more
        // state.
        mLrv.refreshComplete(medicalCheckListRespEntity.getCheckList().size());
        // Example: with a page count of 3, pages 1 and 2 leave loading enabled and page 3 sets
        // no-more, so the footer stops asking; a page count of 0 sets it on the first page.
        mLrv.setNoMore(pageIndex >= medicalCheckListRespEntity.getPageCount());
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end mark follows it, so the whole base
        // creation sits inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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

/*
 * Shows the signed-in patient's saved articles as a paged list with pull-to-refresh, load-more
 * paging and a keyword search box. Each fetch goes through the presenter with the patient flow,
 * the current search text, a page index, a page size of 10 and a request type. getMyCollectSuccess
 * then replaces or appends the adapter's rows according to that type and tells the list whether
 * more pages exist. The fields pageIndex, searchContent and mPatientFlow are shared by every
 * fetch, so a refresh or search resets paging to page 1 while load-more advances it. Tapping a row
 * opens that article's detail screen.
 */
package com.galnelor.fnc.ui.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MyCollectDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.response.Article;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.MyCollectContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MyCollectPresenter;
import com.galnelor.fnc.ui.discovery.DiscoveryDetailActivity;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class MyCollectActivity extends BaseMvpActivity<MyCollectContract.Presenter> implements MyCollectContract.View,
        OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener, OnItemClickListener {

    private static final String TAG = "TAGMyCollectActivity";
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.lurv)
    LuRecyclerView lurv;
    @BindView(R.id.sll)
    StateLinearLayout sll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.et_search)
    EditText etSearch;

    /**
     * The 1-based page last requested: onRefresh sets it to 1, onLoadMore raises it, and
     * getMyCollectSuccess compares it with mPageCount to decide when paging ends.
     */
    private int pageIndex;
    private String mPatientFlow;
    private MyCollectDataAdapter mDataAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Total page count taken from the latest successful response.
     */
    private int mPageCount;
    /**
     * UTF-8 encoded search text, null until the search button is first pressed; it stays in effect
     * for every later refresh and load-more until the next search replaces it.
     */
    private String searchContent;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Event code 65282 re-reads the patient flow and reloads the first page through initData;
        // any other code only reaches the base handler above.
        if (event.getCode() == 65282) {
            initData();
        }
    }

    @Override
    public MyCollectContract.Presenter initPresenter() {
        return new MyCollectPresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("我的收藏");
        swip.setColorSchemeResources(R.color.colorPrimary);
        // The inner adapter holds the rows, and the LuRecyclerViewAdapter wraps it to add the
        // loading footer. The wrapper is the one attached to the list and the one notified after
        // data changes.
        mDataAdapter = new MyCollectDataAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 4));
        lurv.setLayoutManager(new LinearLayoutManager(this));
        lurv.setHasFixedSize(true);
        lurv.setLoadingMoreProgressStyle(22);
        lurv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        lurv.setAdapter(mLuRecyclerViewAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        // The patient flow is re-read on every initData call, so a reload triggered by an event
        // uses the current account's value.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        onRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        // mDataAdapter is created in initView, so initView must run before this method or the last
        // call fails on null.
        lurv.setOnLoadMoreListener(this);
        swip.setOnRefreshListener(this);
        sll.setonErrorRefreshListener(this);
        mDataAdapter.setOnItemclickListener(this);
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request, so with pageIndex 2 a load-more asks for page 3.
        pageIndex++;
        // 65282: append the next page
        mPresenter.getMyCollect(mPatientFlow, searchContent, pageIndex, 10, 65282);
    }

    @Override
    public void onRefresh() {
        // Both the list's and the layout's refresh indicators are switched on here.
        // refreshComplete later turns the layout's indicator off, and getMyCollectSuccess finishes
        // the list's.
        pageIndex = 1;
        lurv.setRefreshing(true);
        swip.setRefreshing(true);
        // 65281: replace the list with the first page
        mPresenter.getMyCollect(mPatientFlow, searchContent, pageIndex, 10, 65281);
    }

    @Override
    public void refreshComplete() {
        // The null check covers a call that arrives after the bound views have been cleared.
        if (swip != null && swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    @Override
    public void getMyCollectSuccess(DiscoveryHomeRespEntity entity, int requestType) {
        // The page count is stored before the switch so that the setNoMore check below uses this
        // response's value.
        mPageCount = entity.getPageCount();
        LogUtils.d(TAG, "getMyCollectSuccess: " + pageIndex + " " + mPageCount);
        // Any other request type changes no rows but still completes the list's loading state
        // below.
        switch (requestType) {
            case 65281:
                mDataAdapter.setDataList(entity.getArticleList());
                break;
            case 65282:
                mDataAdapter.addAll(entity.getArticleList());
                break;
        }
        // Passing the number of rows just received ends the list's loading state; an empty page
        // passes 0.
        lurv.refreshComplete(entity.getArticleList().size());
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        // Paging stops once the requested page reaches the total. With 3 pages, a response to page
        // 3 gives 3 >= 3 and load-more is turned off, while a response to page 2 leaves it on.
        lurv.setNoMore(pageIndex >= mPageCount);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_mycollect;
    }

    @OnClick({R.id.ibtn_left, R.id.ibtn_search})
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ibtn_search:
                // The edit text is read and UTF-8 encoded, then onRefresh restarts from page 1 so
                // that earlier results are replaced rather than appended.
                searchContent = StringUtils.strEncodeUTF8(StringUtils.getEditText(etSearch));
                onRefresh();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onErrorRefresh() {
        // The error page's retry repeats a full first-page refresh with the current search text.
        onRefresh();
    }

    @Override
    public void showEmptyPage() {
        sll.showEmpty();
    }

    @Override
    public void showLoadingPage() {
        sll.showLoading();
    }

    @Override
    public void showSucessPage() {
        sll.showSuccess();
    }

    @Override
    public void showErrorPage() {
        sll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        sll.showNoNetwork();
    }

    @Override
    public void onItemClick(View view, int position, int requestCode) {
        // position indexes the adapter's data list directly and requestCode is ignored; the
        // article's flow id is passed on with an empty second argument.
        Article data = mDataAdapter.getDataList().get(position);
        DiscoveryDetailActivity.launch(this, data.getArticleFlow(), "");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end hook fires after it, so the
        // measured span covers the whole base-class creation.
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
        // Each lifecycle override brackets the superclass call with instrumentation hooks. onStart
        // and onStop also report the activity to the application state monitor.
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

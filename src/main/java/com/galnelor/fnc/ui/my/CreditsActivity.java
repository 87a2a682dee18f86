/*
 * Shows the signed-in patient's credit total and a paged list of credit records, with
 * pull-to-refresh, load-more, a rules page button and a state layout for loading, empty and error
 * screens. initData reads the patient flow from AccountManager and calls onRefresh, which resets
 * pageIndex to 1 and asks the presenter for that page with request type 65281. onLoadMore advances
 * pageIndex and asks for the next page with 65282. The presenter answers through
 * getMyCollectSuccess, which uses the request type to replace or append the adapter data, updates
 * the header and tells the list whether more pages exist. The header views set up in initView are
 * used by every response, so initView has to have run before the first response arrives.
 */
package com.galnelor.fnc.ui.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.CreditsDataAdapter;
import com.galnelor.fnc.api.ApiService;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.response.CreditsRespEntity;
import com.galnelor.fnc.interfaces.contract.CreditsContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.CreditsPresenter;
import com.galnelor.fnc.ui.common.WebViewActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 我的积分
 */
public class CreditsActivity extends BaseMvpActivity<CreditsContract.Presenter> implements CreditsContract.View,
        OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    @BindView(R.id.lurv)
    LuRecyclerView lurv;

    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    @BindView(R.id.sll)
    StateLinearLayout sll;

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private CreditsDataAdapter mDataAdapter;


    /**
     * Identifies the patient whose credits are fetched; it is read once in initData and passed
     * unchanged with every request.
     */
    private String mPatientFlow;
    /**
     * 1-based number of the most recently requested page; onLoadMore advances it before asking, so
     * it names the page being loaded, not the last one received.
     */
    private int pageIndex;
    /**
     * Total page count from the latest response, compared with pageIndex to decide whether more
     * pages can be loaded.
     */
    private int mPageCount;


    private TextView tvCredits;
    private TextView tvCreditsDetailLable;
    private LinearLayout llHead;


    @Override
    public CreditsContract.Presenter initPresenter() {
        return new CreditsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_list;
    }

    @Override
    public void initView() {
        tvTitle.setText("我的积分");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setBackground(ResUtils.getDrawable(R.drawable.shape_black_radius_border));
        mTvRight.setText("积分规则");

        swip.setColorSchemeResources(R.color.colorPrimary);


        mDataAdapter = new CreditsDataAdapter(this);
        // The list displays this wrapper, not mDataAdapter directly; the wrapper adds the header
        // and the loading footer around the data rows.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);


        lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 4));
        lurv.setLayoutManager(new LinearLayoutManager(this));
        lurv.setHasFixedSize(true);
        lurv.setLoadingMoreProgressStyle(22);

        lurv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        lurv.setAdapter(mLuRecyclerViewAdapter);

        // The content frame is passed only so the header gets layout parameters; attachToRoot
        // false leaves it detached so addHeaderView can place it in the list.
        View headView = LayoutInflater.from(this).inflate(R.layout.view_head_credits, (ViewGroup) findViewById(android.R.id.content), false);

        tvCredits = headView.findViewById(R.id.tv_credits);
        tvCreditsDetailLable = headView.findViewById(R.id.tv_credits_detail_lable);
        llHead = headView.findViewById(R.id.ll_head);
        mLuRecyclerViewAdapter.addHeaderView(headView);
    }

    @Override
    public void initData() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        // The first load goes through the pull-to-refresh path, so the first page and later
        // refreshes share one code path.
        onRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        lurv.setOnLoadMoreListener(this);
        swip.setOnRefreshListener(this);
        sll.setonErrorRefreshListener(this);
    }


    @Override
    public void onRefresh() {
        pageIndex = 1;
        // Both the list and the swipe layout enter their refreshing state; swip is cleared in
        // refreshComplete, and the list by lurv.refreshComplete in the success callback.
        lurv.setRefreshing(true);
        swip.setRefreshing(true);
        // Page size is 10, and 65281 makes the success callback replace the list. Example: after
        // three loads pageIndex is 3; a pull resets it to 1, and the three loaded pages are
        // replaced by one.
        mPresenter.getCreditsLists(mPatientFlow, pageIndex, 10, 65281);
    }


    @Override
    public void onLoadMore() {
        // The index is advanced before the call, so with pageIndex 2 this requests page 3, and
        // 65282 makes the callback append.
        pageIndex++;
        mPresenter.getCreditsLists(mPatientFlow, pageIndex, 10, 65282);
    }


    @Override
    public void refreshComplete() {
        // unbind() sets swip to null, so it is checked before the spinner is stopped.
        if (swip != null && swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    @Override
    public void getMyCollectSuccess(CreditsRespEntity data, int requestType) {
        mPageCount = data.getPageCount();

        // The header is shown after any success, even when there are no records; only the detail
        // label is hidden when the record list is empty.
        llHead.setVisibility(View.VISIBLE);
        if (CollectionUtils.isNotEmpty(data.getCreditsList())) {
            tvCreditsDetailLable.setVisibility(View.VISIBLE);
        } else {
            tvCreditsDetailLable.setVisibility(View.GONE);
        }
        tvCredits.setText(StringUtils.strSafe(data.getPatientCredits()));
        // Any other request type still updates the header but leaves the adapter rows unchanged.
        switch (requestType) {
            case 65281:
                mDataAdapter.setDataList(data.getCreditsList());
                break;
            case 65282:
                mDataAdapter.addAll(data.getCreditsList());
                break;
        }
        // Ends the list's refreshing or loading state, passing the number of rows in this page.
        lurv.refreshComplete(data.getCreditsList().size());
        // Loading stops once pageIndex reaches mPageCount. For example, with a page count of 3,
        // pageIndex 3 gives true and the footer stops offering load-more, while pageIndex 2 gives
        // false.
        lurv.setNoMore(pageIndex >= mPageCount ? true : false);
    }


    /**
     * Bound by CreditsActivity_ViewBinding, whose listener wraps this call in its own
     * instrumentation enter/exit pair, so each click passes through two nested pairs.
     */
    @OnClick({R.id.ibtn_left, R.id.tv_right})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_right:
                Bundle bundle = new Bundle();
                // The rules page address is passed to WebViewActivity under the key "url".
                bundle.putString("url", ApiService.CREDITSRULES);
                launchActivity(WebViewActivity.class, bundle);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Retrying from the state layout restarts at page 1.
     */
    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    /**
     * Each state override keeps the base behaviour and also switches sll to the matching screen.
     */
    @Override
    public void showLoadingPage() {
        super.showLoadingPage();
        sll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        super.showEmptyPage();
        sll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        super.showErrorPage();
        sll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        super.showNetWorkErrorPage();
        sll.showNoNetwork();
    }

    @Override
    public void showSucessPage() {
        super.showSucessPage();
        sll.showSuccess();
    }

    /**
     * The lifecycle overrides only wrap the super calls with NBS instrumentation hooks; tracing
     * starts before super.onCreate so the whole creation is covered.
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

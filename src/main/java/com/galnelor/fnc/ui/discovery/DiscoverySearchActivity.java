/*
 * Shows an article list in one of two modes, chosen from the launching intent. With an empty
 * pushFlow it runs a paged keyword search through DiscoverySearchPresenter; otherwise it loads a
 * single list through ArticleByPushPresenter under a different title. initView builds the list and
 * its adapters, initData reads the extras and picks the mode, and initListener wires
 * pull-to-refresh, load-more, error retry and item clicks. initData depends on the bound views and
 * on the adapter made in initView. Search replies arrive in searchArticleSuccess with a flag that
 * says whether to replace or append, and pageIndex compared with the reply's page count decides
 * when load-more stops.
 */
package com.galnelor.fnc.ui.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MedRecommendDataAdapter;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.response.Article;
import com.galnelor.fnc.entity.response.ArticleTag;
import com.galnelor.fnc.entity.response.DiscoveryHomeRespEntity;
import com.galnelor.fnc.interfaces.contract.ArticleListByPushContract;
import com.galnelor.fnc.interfaces.contract.DiscoverySearchContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.ArticleByPushPresenter;
import com.galnelor.fnc.presenter.DiscoverySearchPresenter;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 发现---->文章列表搜索
 */
public class DiscoverySearchActivity extends BaseMvpActivity<DiscoverySearchContract.Presenter>
        implements DiscoverySearchContract.View, OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, ArticleListByPushContract.View, StateLinearLayout.onErrorRefreshListener,
        OnItemClickListener {

    public NBSTraceUnit _nbs_trace;

    /**
     * Starts this screen. pushFlow selects the mode, with an empty value meaning search mode, and
     * search is the keyword. Both travel as intent extras and are read back in initData.
     */
    public static void launch(Context context, String search,String pushFlow) {
        Intent intent = new Intent(context, DiscoverySearchActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("pushFlow",pushFlow);
        intent.putExtra("search", search);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @BindView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lurv)
    LuRecyclerView lurv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.sll)
    StateLinearLayout sll;
    /**
     * Wraps mDataAdapter so LuRecyclerView can add its footer and item-click support. Data changes
     * go into mDataAdapter, and notifications go through this wrapper.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private MedRecommendDataAdapter mDataAdapter;
    private String mPushFlow;
    private String mSearch;

    /**
     * The 1-based number of the search page last requested. It is reset to 1 on refresh and
     * increased before each load-more request.
     */
    private int pageIndex = 1;
    /**
     * Read from AccountManager in initData and sent with every request made by this screen.
     */
    private String mPatientFlow ;

    private ArticleByPushPresenter mByPushPresenter;

    @Override
    public void getArticleTagSuccess(List<ArticleTag> tags) {
    }

    @Override
    public DiscoverySearchContract.Presenter initPresenter() {
        return new DiscoverySearchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_list;
    }

    @Override
    public void initView() {
        swip.setColorSchemeResources(R.color.colorPrimary);
        mDataAdapter = new MedRecommendDataAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 2));

        lurv.setLayoutManager(new LinearLayoutManager(this));
        lurv.setHasFixedSize(true);
        lurv.setLoadingMoreProgressStyle(22);
        lurv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        // The three footer texts are shown while more is loading, when there are no more pages,
        // and when there is no network.
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");


        lurv.setAdapter(mLuRecyclerViewAdapter);
    }

    @Override
    public void initData() {
        mByPushPresenter = new ArticleByPushPresenter(this);
        mPatientFlow= AccountManager.getInstance().getPatientFlow(this);
        Bundle extras = getIntent().getExtras();
        mPushFlow = extras.getString("pushFlow");
        mSearch = extras.getString("search");

        // pushFlow fixes the mode for the whole screen. Search mode starts a first-page search
        // through onRefresh, while push mode asks mByPushPresenter for its list.
        if (StringUtils.isEmpty(mPushFlow)) {
            tvTitle.setText("文章搜索结果");
            onRefresh();
        } else {
            tvTitle.setText("用药指导");
            mByPushPresenter.getArticleListByPush(mPatientFlow,mPushFlow);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        lurv.setOnLoadMoreListener(this);
        swip.setOnRefreshListener(this);
        sll.setonErrorRefreshListener(this);
        mLuRecyclerViewAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // With no keyword no search is requested; in push mode the push list is reloaded. This
        // also applies to pull-to-refresh and to a retry from the error page.
        if (StringUtils.isEmpty(mSearch)) {
            if (!StringUtils.isEmpty(mPushFlow)) {
                mByPushPresenter.getArticleListByPush(mPatientFlow,mPushFlow);
            }
            // Stops the swipe spinner here because this path sends no search request whose reply
            // could end the refresh.
            refreshComplete();
            return;
        }

        // A refresh restarts from page 1 and shows both spinners. Flag 65281 tells
        // searchArticleSuccess to replace the list. Example: after pages 1 to 3 have loaded,
        // pulling down resets pageIndex to 1 and the reply replaces all 30 items.
        pageIndex = 1;
        lurv.setRefreshing(true);
        swip.setRefreshing(true);
        mPresenter.searchArticle(mPatientFlow,mSearch, pageIndex, 10, 65281);
    }

    @Override
    public void onLoadMore() {
        // Without a keyword there is nothing to page through. The footer is closed with zero new
        // items and marked as having no more.
        if (StringUtils.isEmpty(mSearch)) {
            lurv.refreshComplete(0);
            lurv.setNoMore(true);
            return;
        }
        // The page number is advanced before the request, and flag 65282 tells
        // searchArticleSuccess to append. Example: with pageIndex at 1, one load-more requests
        // page 2 with a page size of 10.
        pageIndex++;
        mPresenter.searchArticle(mPatientFlow,mSearch, pageIndex, 10, 65282);
    }

    @Override
    public void refreshComplete() {
        // The null check covers calls made while swip is unbound. The spinner is only reset if it
        // is actually showing.
        if (swip != null && swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }


    /**
     * Push mode shows the returned list as a whole, replacing whatever the adapter held.
     */
    @Override
    public void getArticleListByPushSuccess(DiscoveryHomeRespEntity resp) {
        mDataAdapter.setDataList(resp.getArticleList());
    }


    @Override
    public void searchArticleSuccess(DiscoveryHomeRespEntity resp, int flag) {
        // Any other flag leaves the data unchanged but still updates the footer and the no-more
        // state below.
        switch (flag) {
            case 65281:
                mDataAdapter.setDataList(resp.getArticleList());
                break;
            case 65282:
                mDataAdapter.addAll( resp.getArticleList());
                break;
            default:
                break;
        }

        // The footer is told how many items arrived, and load-more is turned off once the current
        // page reaches the page count. Example: with pageCount 3, loading page 2 gives 2 >= 3,
        // which is false, so load-more stays on; after page 3, 3 >= 3 sets no-more.
        lurv.refreshComplete(resp.getArticleList().size());
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        lurv.setNoMore(pageIndex >= resp.getPageCount());
    }

    /**
     * Only the back button routes here, and it closes the screen.
     */
    @OnClick({R.id.ibtn_left})
    public void onClick() {
        finish();
    }

    /**
     * position indexes mDataAdapter's list directly. The item is cast to Article, and its flow
     * opens the detail screen with an empty second argument.
     */
    @Override
    public void onItemClick(View view, int position) {
        DiscoveryDetailActivity.launch(this,((Article) mDataAdapter.getDataList().get(position)).getArticleFlow(),"");
    }

    /**
     * A retry from the error page follows the same path as pull-to-refresh, including the
     * no-keyword branch.
     */
    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    /**
     * These state methods switch sll between its empty, loading, content, error and no-network
     * views for the view contracts implemented here.
     */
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


    /**
     * mByPushPresenter is created in initData, so the null check covers a destroy that happens
     * before initData has run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mByPushPresenter != null) {
            mByPushPresenter.unDisposable();
        }
    }

    /**
     * The trace starts before super.onCreate, so the base class's setup falls inside the traced
     * creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * This and the following lifecycle overrides only add NBS calls around the superclass methods
     * and leave the behaviour otherwise unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    protected void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}

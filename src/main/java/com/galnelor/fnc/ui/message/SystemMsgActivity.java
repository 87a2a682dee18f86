/*
 * Shows a paged list of system notifications for the patient flow read from AccountManager,
 * loading ten rows at a time through MessagePresenter. A pull-to-refresh, a retry from the error
 * page or a matching event bus event restarts the list at page 1. Scrolling to the end asks for
 * the next page. Both kinds of request go out after a short delay on the application handler and
 * carry a command id, and getSysMsgList uses that id to decide whether to replace or extend the
 * adapter's rows. Tapping a row opens a web page or an article, depending on the row's action
 * fields.
 */
package com.galnelor.fnc.ui.message;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
import com.galnelor.fnc.adpter.SystemMsgDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.response.Ads;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.interfaces.contract.MessageContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MessagePresenter;
import com.galnelor.fnc.ui.common.WebViewActivity;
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

/**
 * 通知列表界面
 */
public class SystemMsgActivity extends BaseMvpActivity<MessageContract.Presenter> implements MessageContract.View
        , SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener, OnItemClickListener, OnLoadMoreListener {
    private static final String TAG = "TAGSystemMsgActivity";
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lurv)
    LuRecyclerView lurv;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;
    @BindView(R.id.sll)
    StateLinearLayout sll;
    /**
     * Every list request sends this value, so it must be set before onRefresh posts its request.
     */
    private String mPatientFlow;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private SystemMsgDataAdapter mDataAdapter;
    /**
     * The 1-based number of the last page requested. onRefresh resets it to 1, and onLoadMore
     * raises it by one before each request.
     */
    private int mPageIndex;

    @Override
    protected void receiveEvent(BaseEvent event) {
        // Only this event code is handled. It re-reads the patient flow and reloads from page 1;
        // any other code is ignored.
        switch (event.getCode()) {
            case 1044532:
                initData();
                break;
        }
    }

    @Override
    public MessageContract.Presenter initPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public void initView() {
        tvTitle.setText("系统通知");
        swip.setColorSchemeResources(R.color.colorPrimary);
        mDataAdapter = new SystemMsgDataAdapter(this);
        // The wrapper carries the load-more footer and the item click listener. mDataAdapter still
        // owns the rows, so onItemClick and getSysMsgList work on it directly.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        lurv.setLoadingMoreProgressStyle(22);
        // These footer texts show while a page is loading, once setNoMore is true, and when the
        // network fails.
        lurv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 2));
        lurv.setLayoutManager(new LinearLayoutManager(this));
        lurv.setHasFixedSize(true);
        lurv.setAdapter(mLuRecyclerViewAdapter);
    }

    @Override
    public void initData() {
        // Read before onRefresh so that the delayed request sends the current patient flow.
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        onRefresh();
    }

    @Override
    public void initListener() {
        swip.setOnRefreshListener(this);
        sll.setonErrorRefreshListener(this);
        lurv.setOnLoadMoreListener(this);
        mLuRecyclerViewAdapter.setOnItemClickListener(this);
    }

    @Override
    public void refreshComplete() {
        // swip may already be null once the view bindings are cleared, so it is checked before the
        // spinner is stopped.
        if (null != swip && swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // Page numbering restarts at 1, and the spinner shows at once, before the request is
        // posted.
        mPageIndex = 1;
        swip.setRefreshing(true);
        // The runnable reads mPageIndex and mPatientFlow when it runs, 320 ms later, not when it
        // is posted. Here 10 is the page size, and 65281 is the id that getSysMsgList takes as a
        // replace.
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getSysMsgList(mPatientFlow, mPageIndex, 10, 65281);
            }
        }, 320);
    }

    @Override
    public void onLoadMore() {
        LogUtils.d(TAG, "onLoadMore: ");
        // The index rises before the request is posted, so after page 1 this call asks for page 2
        // with 65282, which getSysMsgList takes as an append.
        mPageIndex++;
        MyApplication.getMyAppHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getSysMsgList(mPatientFlow, mPageIndex, 10, 65282);
            }
        }, 280);
    }

    @Override
    public void finishTreatmentSuccess() {
    }

    @Override
    public void getSysMsgList(SystemMessageListEntity msgListEntity, int cmdId) {
        switch (cmdId) {
            // refresh replaces the list
            case 65281:
                mDataAdapter.setDataList(msgListEntity.getSysMsgList());
                break;
            // load more appends to the list
            case 65282:
                mDataAdapter.addAll(msgListEntity.getSysMsgList());
                break;
        }
        // Reports how many rows arrived, so the list can leave its loading-more state.
        lurv.refreshComplete(msgListEntity.getSysMsgList().size());
        // For example, after page 3 of a 3-page result, 3 >= 3 sets no more and further load-more
        // requests stop. After page 2 of 3, 2 >= 3 is false, so loading continues.
        lurv.setNoMore(mPageIndex >= msgListEntity.getPageCount());
    }

    @Override
    public void getCenterSuccess(RecentContactDoctorEntity entity) {
    }

    @Override
    public void getMsgInfoSuccess(MsgInfoRespEntity entity) {

    }

    @Override
    public void getMsgNumSuccess(int msgNum) {

    }

    @Override
    public void isContainUnReadMsg(ChatMsgEntity msg) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_list;
    }

    @OnClick(R.id.ibtn_left)
    public void onClick() {
        // Bound to the ibtn_left view; it simply closes this screen.
        finish();
    }

    @Override
    public void onErrorRefresh() {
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
    public void onItemClick(View view, int position) {
        Ads ads = mDataAdapter.getDataList().get(position);
        String msgActionType = StringUtils.strSafe(ads.getMsgActionType());
        String msgActionValue = StringUtils.strSafe(ads.getMsgActionValue());
        // Both action fields go through StringUtils.strSafe first. A row with an empty action
        // value opens nothing. A type of Url opens the value in WebViewActivity, ArticleDetail
        // passes it to DiscoveryDetailActivity, and any other type is ignored.
        if (StringUtils.isEmpty(msgActionValue)) {
            return;
        }
        switch (msgActionType) {
            case "Url":
                WebViewActivity.launch(this, msgActionValue);
                break;
            case "ArticleDetail":
                DiscoveryDetailActivity.launch(this, msgActionValue, null);
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true asks the base activity to register this screen on the event bus, and
        // receiveEvent relies on that to get the reload event.
        return true;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's create work falls inside the
        // traced span, and the end marker comes after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation and then handled as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // As in onCreate, each lifecycle callback from here on wraps its super call in begin and
        // end instrumentation calls. onStart and onStop also tell the application state monitor
        // that this activity started or stopped.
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

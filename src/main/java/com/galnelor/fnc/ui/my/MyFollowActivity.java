/*
 * Lists the doctors the signed-in patient follows, with pull-to-refresh, load-more paging in pages
 * of 10, and an unfollow action. Two presenters work side by side. The contract presenter fetches
 * pages and hands them to getDocList, which replaces or appends rows according to the request
 * type. mFavDocPresenter sends the unfollow request. A successful unfollow posts event 1044528,
 * which this activity also receives, so the list reloads from page 1 after each change.
 */
package com.galnelor.fnc.ui.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MyFollowDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.request.FavDocReqParam;
import com.galnelor.fnc.entity.response.DocListRespEntity;
import com.galnelor.fnc.entity.response.Doctor;
import com.galnelor.fnc.entity.response.FavUserRespEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.FavDocContract;
import com.galnelor.fnc.interfaces.contract.MyFollowContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.FavDocPresenter;
import com.galnelor.fnc.presenter.MyFollowPresenter;
import com.galnelor.fnc.ui.doctor.DoctorDetailActivity;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class MyFollowActivity extends BaseMvpActivity<MyFollowContract.Presenter> implements MyFollowContract.View, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener, FavDocContract.View, OnItemClickListener {

    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.lurv)
    LuRecyclerView lurv;
    @BindView(R.id.sll)
    StateLinearLayout sll;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swip)
    SwipeRefreshLayout swip;

    /**
     * The 1-based page last requested; onRefresh resets it to 1 and onLoadMore raises it before
     * each request.
     */
    private int pageIndex;
    private String mPatientFlow;
    private MyFollowDataAdapter mDataAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private int mPageCount;
    /**
     * A second presenter used only for unfollowing; it is created in initData and released in
     * onDestroy.
     */
    private FavDocPresenter mFavDocPresenter;


    @Override
    public MyFollowContract.Presenter initPresenter() {
        return new MyFollowPresenter(this);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // 1044528: the followed doctors changed
        if (event.getCode() == 1044528) {
            // The reload goes through refresh into onRefresh, so paging restarts at page 1 and the
            // rows are replaced rather than appended.
            refresh();
        }
    }


    @Override
    public void initView() {
        tvTitle.setText("我的关注");
        swip.setColorSchemeResources(R.color.colorPrimary);
        mDataAdapter = new MyFollowDataAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
        lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));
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
        // The unfollow presenter is built here, before the first fetch. The patient flow read next
        // is reused by every page fetch and every unfollow request.
        mFavDocPresenter = new FavDocPresenter(this);
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        onRefresh();
    }

    @Override
    public void initListener() {
        super.initListener();
        lurv.setOnLoadMoreListener(this);
        swip.setOnRefreshListener(this);
        sll.setonErrorRefreshListener(this);
        // mDataAdapter comes from initView, so initView must run before this method or this call
        // fails on null.
        mDataAdapter.setmOnItemClickListener(this);
    }

    @Override
    public void onRefresh() {
        // Both refresh indicators turn on here. refreshComplete later clears the layout's
        // indicator, and getDocList finishes the list's.
        pageIndex = 1;
        lurv.setRefreshing(true);
        swip.setRefreshing(true);
        // 65281: replace the list with the first page
        mPresenter.getFavoriteDocList(mPatientFlow, pageIndex, 10, 65281);
    }

    @Override
    public void onLoadMore() {
        // The index is raised before the request, so after pages 1 and 2 have loaded, the next
        // load-more asks for page 3.
        pageIndex++;
        // 65282: append the next page
        mPresenter.getFavoriteDocList(mPatientFlow, pageIndex, 10, 65282);
    }

    @Override
    public void refreshComplete() {
        // The null check covers a call that arrives after the bound views have been cleared.
        if (swip != null && swip.isRefreshing()) {
            swip.setRefreshing(false);
        }
    }

    @Override
    public void refresh() {
        // Lets the contract, and receiveEvent, ask for a reload that restarts at page 1 just like
        // a pull.
        onRefresh();
    }

    @Override
    public void getDocList(DocListRespEntity entity, int requestType) {
        // Any other request type leaves the rows unchanged but still completes loading below.
        switch (requestType) {
            case 65281:
                mDataAdapter.setDataList(entity.getDoctorList());
                break;
            case 65282:
                mDataAdapter.addAll(entity.getDoctorList());
                break;
        }
        // The number of rows received ends the list's loading state; an empty page passes 0.
        lurv.refreshComplete(entity.getDoctorList().size());
        mLuRecyclerViewAdapter.notifyDataSetChanged();
        // The total is read straight from this response. With 4 pages, a response while pageIndex
        // is 4 turns load-more off, and after a refresh, 1 against 4 leaves it on.
        lurv.setNoMore(pageIndex >= entity.getPageCount());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_comm_list;
    }

    @OnClick(R.id.ibtn_left)
    public void onClick() {
        finish();
    }

    @Override
    public void onErrorRefresh() {
        // The error page's retry repeats a full first-page refresh.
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
    public void favUserSuccess(FavUserRespEntity entity) {
        // Only a result whose favourite flag is 0 shows the unfollow toast. The event is posted in
        // every case, so any success reloads the list through receiveEvent.
        if (entity.getIsFavorited() == 0) {
            toast("取消关注成功");
        }
        EventBusUtils.sendEvent(new BaseEvent<>(1044528));
    }

    @Override
    public void onItemClick(View view, int position, int requestCode) {
        // The row is read by position from the adapter's list. It is captured here so the dialog's
        // confirm handler can read its user flow later.
        Doctor doctor = mDataAdapter.getDataList().get(position);
        // 1: open the doctor's details, 2: ask to unfollow
        switch (requestCode) {
            case 1:
                // Opens the detail screen with the fixed type "Doctor" and this row's user flow.
                DoctorDetailActivity.launch(this, "Doctor", mDataAdapter.getDataList().get(position).getUserFlow());
                break;
            case 2:
                // The dialog cannot be cancelled with back or an outside tap. Cancel only closes
                // it, while confirm sends a favourite request for this patient and doctor, whose
                // success arrives in favUserSuccess.
                new AlertDialog.Builder(this)
                        .setCancelable(false)
                        .setTitle(ResUtils.getText(R.string.str_tip))
                        .setMessage(String.format("是否取消关注%s医生", doctor.getUserName()))
                        .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                        .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mFavDocPresenter.favUser(new FavDocReqParam(mPatientFlow, "Doctor", doctor.getUserFlow()));
                            }
                        }).show();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is null when the activity is destroyed before initData has run.
        if (mFavDocPresenter != null) {
            mFavDocPresenter.unDisposable();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into events, which receiveEvent relies on to reload
        // after an unfollow.
        return true;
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

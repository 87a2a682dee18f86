/*
 * Lists the logged-in user's uploaded medical records ten per page, filtered by the name typed in
 * the search box, with pull-to-refresh, load-more and a state layout for loading, empty and error
 * pages. initData either loads the first page or, when logged out, opens code login. onRefresh,
 * onLoadMore, the search button, the error page's retry and several bus events all end in
 * showData, which asks the presenter for one page. getMrListSuccess replaces the rows when
 * mCurPageIndex is 1 and appends otherwise, so the page index must be set before each request.
 * Tapping a record opens its detail if audited, otherwise the upload screen.
 */
package com.galnelor.fnc.ui.my;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.UploadMrListAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.request.MrListParam;
import com.galnelor.fnc.entity.response.Hospital;
import com.galnelor.fnc.entity.response.Mr;
import com.galnelor.fnc.entity.response.PatientInfoEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.MrContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MrPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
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
 * 病例列表
 */

public class MrListActivity extends BaseMvpActivity<MrPresenter> implements MrContract.View, OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener {
    private static final String TAG = "TAGMrListActivity";
    public NBSTraceUnit _nbs_trace;
    @BindView(R.id.ibtn_left)
    ImageButton mIbtnLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ibtn_right)
    ImageButton mIbtnRight;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.iv_search)
    ImageView mIvSearch;
    @BindView(R.id.lrc_mr_list)
    LuRecyclerView mLrcMrList;
    @BindView(R.id.srl)
    SwipeRefreshLayout mSrl;
    @BindView(R.id.btn_upload)
    Button mBtnUpload;
    @BindView(R.id.sll)
    StateLinearLayout mSll;

    private UploadMrListAdapter mUploadMrListAdapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Total pages from the last reply, compared with mCurPageIndex to decide whether more can
     * load.
     */
    private int mPageCount;

    /**
     * Also decides whether getMrListSuccess replaces or appends the rows.
     */
    private int mCurPageIndex = 1;//病历列表当前页数
    @Override
    public MrPresenter initPresenter() {
        return new MrPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mr_list;
    }

    @Override
    public void initView() {
        mEtSearch.setHint("请输入就诊人姓名");
        mTvTitle.setText(R.string.mr_list);

        mUploadMrListAdapter = new UploadMrListAdapter(this);
        // The wrapper lets the list view manage its refresh header and load-more footer, while
        // rows are still set on mUploadMrListAdapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mUploadMrListAdapter);

        mLrcMrList.setLayoutManager(new LinearLayoutManager(this));
        //设置是否为固定大小，使RecyclerView避免重复计算大小
        mLrcMrList.setHasFixedSize(true);
        mLrcMrList.setLoadingMoreProgressStyle(22);
        mLrcMrList.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));
        // Footer hints for the loading, no-more and no-network states.
        mLrcMrList.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
        mLrcMrList.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        mLrcMrList.setAdapter(mLuRecyclerViewAdapter);
        mSrl.setColorSchemeResources(R.color.colorPrimary);

    }

    @Override
    public void initData() {
        // When logged out, the login screen opens and this one stays without loading; a later
        // login status event with status 1 triggers the first load.
        boolean isLogin = AccountManager.getInstance().isLogin(this);
        if (isLogin) {
            mTvTitle.setText(getString(R.string.mr_list));
            onRefresh();
        } else {
            launchActivity(VerifyCodeLoginActivity.class);
        }
    }

    @Override
    public void initListener() {
        super.initListener();
        mLrcMrList.setOnLoadMoreListener(this);
        mSrl.setOnRefreshListener(this);
        mSll.setonErrorRefreshListener(this);
        mUploadMrListAdapter.setmOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, int e) {
                //已审核的病历进入病历详情页面，否则进入上传病历页面
                Mr mr = (Mr) mUploadMrListAdapter.getDataList().get(position);
                // The constant comes first, so a null audit status takes the upload branch instead
                // of throwing.
                if("Audited".equals(mr.getAuditStatusId())){
                    UploadMrDetailActivity.start(MrListActivity.this, false,mr);
                }else{
                    UpLoadMrActivity.start(MrListActivity.this, mr);
                }
            }
        });
    }

    @OnClick({R.id.ibtn_left, R.id.iv_search,R.id.btn_upload,R.id.ibtn_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_search:
                // Hides the keyboard, then reloads from page 1 so the typed name applies to a
                // fresh list.
                hideSoftKeyboard();
                onRefresh();
                break;
            case R.id.btn_upload:
                launchCheckPersonDataActivity(UpLoadMrActivity.class);
                break;
            // The right title button is bound but takes no action.
            case R.id.ibtn_right:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Reset before showData so getMrListSuccess sees page 1 and replaces the list rather than
        // appending.
        mCurPageIndex = 1;
        mSrl.setRefreshing(true);
        mLrcMrList.setRefreshing(true);
        showData(mCurPageIndex);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 this requests page 2, and the reply is appended.
        mCurPageIndex+=1;
        showData(mCurPageIndex);
    }

    /**
     * The error page's retry reloads from the first page.
     */
    @Override
    public void onErrorRefresh() {
        onRefresh();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returning true opts this screen into the bus events handled in receiveEvent.
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            //监听登录状态改变
            case 65281:
                LoginStatusEvent loginStatusEvent = (LoginStatusEvent) event.getData();
                int status = loginStatusEvent.getStatus();
                switch (status) {
                    // Status 1 reloads from the first page; status 2 closes the screen.
                    case 1:
                        mCurPageIndex = 1;
                        break;
                    case 2:
                        finish();
                        return;
                }
                // Reached for every status except 2, which returns first so a closing screen
                // starts no request.
                onRefresh();
                break;

            //打开上传病历页面
            case 65282:
                launchActivity(UpLoadMrActivity.class);
                // The list closes once the upload screen opens.
                finish();
                break;

            // Both codes only reload from page 1.
            case 65283:
            case 65298:
                onRefresh();
                break;
        }
    }

    /**
     * 请求后台数据显示
     */
    private void showData(int pageIndex) {
        // Read on each request rather than cached, so a changed login is picked up by the next
        // load.
        String patientFlow = AccountManager.getInstance().getPatientFlow(this);
        MrListParam mrListParam = new MrListParam();
        mrListParam.setPatientFlow(patientFlow);
        mrListParam.setOpCode("Center");
        // The name filter is taken from the search box at request time.
        mrListParam.setName(StringUtils.getEditText(mEtSearch));
        mrListParam.setPageIndex(pageIndex);
        mrListParam.setPageSize(10);
        mPresenter.getMrList(mrListParam);
    }

    @Override
    public void getMrListSuccess(PatientInfoEntity patientInfoEntity) {
        mPageCount = patientInfoEntity.getPageCount();
        // Keyed on the current page rather than on a request code, so a first-page reply, such as
        // after a new search, clears the old rows.
        if (mCurPageIndex == 1) {
            mUploadMrListAdapter.setDataList(patientInfoEntity.getMrList());
        } else {
            mUploadMrListAdapter.addAll(patientInfoEntity.getMrList());
        }
        mLrcMrList.refreshComplete(patientInfoEntity.getMrList().size());
        // Example: with a page count of 2, the reply for page 2 gives 2 >= 2 and ends load-more.
        mLrcMrList.setNoMore(mCurPageIndex >= mPageCount);

        // Stops the spinner started in onRefresh; load-more replies also reach this line, where
        // the spinner is already off.
        mSrl.setRefreshing(false);
    }

    @Override
    public void getHosAndDocListSuccess(List<Hospital> list) {
        //do nothing
    }

    @Override
    public void uploadMrSuccess(String str) {
        //do nothing
    }

    @Override
    public void showLoadingPage() {
        // Each page-state callback from the presenter maps to one state of mSll.
        mSll.showLoading();
    }

    @Override
    public void showEmptyPage() {
        mSll.showEmpty();
    }

    @Override
    public void showErrorPage() {
        mSll.showError();
    }

    @Override
    public void showNetWorkErrorPage() {
        mSll.showNoNetwork();
    }

    @Override
    public void showSucessPage() {
        mSll.showSuccess();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end mark follows it, so the base creation
        // sits inside the traced span.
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
        // Stop is reported to the state monitor before super.onStop; unlike the other callbacks,
        // there is no end mark.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}

/*
 * Shows the signed-in patient's inquiry records as a paged list of ten per page, with a
 * doctor-name search and a start/end date filter chosen in a dialog at the top. Requests go
 * through an InquiryPresenter, and results come back through the inquiryListView callback object.
 * That callback replaces the adapter's items when isRefreshData is set and appends them otherwise.
 * curPageIndex, pageCount and isRefreshData are shared by loadData, refreshData, onLoadMore and
 * that callback: refreshData sets the flag before loading, and onLoadMore clears it. Without a
 * stored login, initData opens a login screen, and the login result decides whether loading starts
 * or the screen closes.
 */
package com.galnelor.fnc.ui.my;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.pickerview.TimePickerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.request.BaseRequestListParam;
import com.galnelor.fnc.entity.response.RegisterDetailEntity;
import com.galnelor.fnc.entity.response.RegisterListEntity;
import com.galnelor.fnc.interfaces.contract.InquiryContract;
import com.galnelor.fnc.presenter.InquiryPresenter;
import com.galnelor.fnc.ui.adapter.InquiryRecordListAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.DensityUtil;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.TitleLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Calendar;
import java.util.Date;

/**
 * 问诊记录列表
 */
public class InquiryRecordListActivity extends BaseActivity implements OnLoadMoreListener {

    @Bind(R.id.screen_tv)
    TextView screenTv;
    @Bind(R.id.search_et)
    EditText searchEt;
    @Bind(R.id.search_iv)
    ImageView searchIv;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView buyOrderRecyclerView;
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;

    private RecyclerView.LayoutManager layoutManager;
    private InquiryRecordListAdapter inquiryRecordListAdapter;
    private InquiryPresenter inquiryPresenter;
    /**
     * Doctor-name filter. loadData reads it from searchEt on each call and sends it only when it
     * is non-empty.
     */
    private String searchValue;
    private int statusHeight;
    /**
     * Date text produced by DateUtil. loadData removes every '-' before sending, and sends the
     * dates only as a pair.
     */
    private String startDate, endDate;
    private LayoutInflater inflater;
    private View dateView;
    private DialogPlus dateDialog;
    private TextView startDateView, endDateView;
    private TimePickerView pvTime;
    /**
     * Millisecond values of the chosen dates, used only to keep the start no later than the end.
     * Both start at 0.
     */
    private long startTime, endTime;
    //当前页数，默认从1开始
    private Integer curPageIndex = 1;
    //是否刷新数据
    private boolean isRefreshData;
    //总页数
    private Integer pageCount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_record);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Event codes are matched as raw numbers. 65286 carries a LoginStatus and closes the
        // screen when its type is 2. 65289 reloads page 1 as a refresh, so the list is replaced.
        switch (event.getCode()) {
            case 65286:
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) {
                    finish();
                }
                break;
            case 65289:
                refreshData(1);
                break;
        }
    }


    @Override
    public void initView() {
        // Binding has to come first, because every later line in this method uses the bound
        // fields.
        ButterKnife.bind(this);
        titleLayout.setTextValue(getString(R.string.inquiry_record));
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);
        //实例化LinearLayoutManager
        layoutManager = new LinearLayoutManager(this);
        buyOrderRecyclerView.setLayoutManager(layoutManager);
        inquiryRecordListAdapter = new InquiryRecordListAdapter(this);
        buyOrderRecyclerView.setAdapter(inquiryRecordListAdapter);
        buyOrderRecyclerView.setHasFixedSize(true);
        statusHeight = DensityUtil.getInstance().getStatusBarHeight(this);
        //日期筛选弹框
        inflater = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
        // The filter content is inflated once without a parent and held by dateDialog, so each
        // show reuses the same startDateView and endDateView.
        dateView = inflater.inflate(R.layout.screen_time_layout, null);
        startDateView = (TextView) dateView.findViewById(R.id.tv_start_date);
        endDateView = (TextView) dateView.findViewById(R.id.tv_end_date);
        dateDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dateView))
                .setGravity(Gravity.TOP)
                .setOutMostMargin(0, DensityUtil.getInstance().dip2px(this, 98.5f), 0, 0)
                .create();
        ImageView hideView = (ImageView) dateView.findViewById(R.id.iv_hide);
        // Flag 1 makes showBottomDateDialog edit the start date, and flag 2 the end date.
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDateDialog(1);
            }
        });
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomDateDialog(2);
            }
        });
        hideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dateDialog.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        //从缓存中获取用户登录标识
        if (PreferenceUtil.getInstance().getLoginStatus(this)) {
            if (inquiryPresenter == null) {
                inquiryPresenter = new InquiryPresenter(inquiryListView);
            }
            BaseRequestListParam baseRequestListParam = new BaseRequestListParam();
            baseRequestListParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(this));
            baseRequestListParam.setPageIndex(curPageIndex);
            baseRequestListParam.setPageSize(10);
            // Type 0 is the only type that getRegisterListSuccess acts on.
            inquiryPresenter.getRegisterList(baseRequestListParam, 0);
        } else {
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            // The login screen is started with request code 2, which onActivityResult matches.
            startActivityForResult(intent, 2);
        }

    }

    /**
     * 根据页数加载数据
     *
     * @param currentPageIndex 要加载的页数
     */
    public void loadData(int currentPageIndex) {
        // The page is stored before the request, so onLoadMore later compares the page actually
        // requested with pageCount.
        curPageIndex = currentPageIndex;
        BaseRequestListParam baseRequestListParam = new BaseRequestListParam();
        baseRequestListParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(this));
        //从控件中获取查询条件数据
        if (searchEt != null) {
            searchValue = searchEt.getText().toString();
        }
        if (!TextUtils.isEmpty(searchValue)) {
            baseRequestListParam.setDoctorName(searchValue);
        }
        // With only one date chosen, neither date is sent.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            baseRequestListParam.setStartDate(startDate.replaceAll("-", ""));
            baseRequestListParam.setEndDate(endDate.replaceAll("-", ""));
        }
        baseRequestListParam.setPageIndex(curPageIndex);
        baseRequestListParam.setPageSize(10);
        //加载问诊记录数据
        inquiryPresenter.getRegisterList(baseRequestListParam, 0);
    }


    /**
     * 根据页数刷新数据
     *
     * @param currentPageIndex 要刷新的页数
     */
    public void refreshData(int currentPageIndex) {
        // The flag must be set before loadData so that the response replaces the list instead of
        // being appended. It stays set until onLoadMore clears it.
        isRefreshData = true;
        loadData(currentPageIndex);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After a successful login, this screen also reports RESULT_OK to its own caller and
        // repeats initData's first request. Any other result of the login screen finishes this
        // screen.
        if (2 == requestCode) {//登录成功后的回调
            if (RESULT_OK == resultCode && PreferenceUtil.getInstance().getLoginStatus(this)) {//登录成功后加载数据
                setResult(RESULT_OK, new Intent());
                if (inquiryPresenter == null) {
                    inquiryPresenter = new InquiryPresenter(inquiryListView);
                }
                BaseRequestListParam baseRequestListParam = new BaseRequestListParam();
                baseRequestListParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(this));
                baseRequestListParam.setPageIndex(curPageIndex);
                baseRequestListParam.setPageSize(10);
                inquiryPresenter.getRegisterList(baseRequestListParam, 0);
            } else {
                finish();
            }
        }
        // Request codes 16 and 262 both refresh from page 1, keeping the current search and dates.
        if (16 == requestCode || 262 == requestCode) {
            refreshData(1);
        }
    }

    @Override
    public void onClick(View view) {
        // The search button closes an open filter dialog and reloads page 1 with the current text
        // and dates. The filter label toggles the dialog.
        switch (view.getId()) {
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.screen_tv:
                if (dateDialog.isShowing()) {
                    dateDialog.dismiss();
                } else {
                    dateDialog.show();
                }
                break;
            case R.id.search_iv:
                if (dateDialog != null && dateDialog.isShowing()) {
                    dateDialog.dismiss();
                }
                refreshData(1);
                break;
            case R.id.title_right_layout:
                skipActivity(MessageCenterActivity.class);
                break;

        }
    }

    @Override
    public void onLoadMore() {
        // Load-more appends to the list, so the flag is cleared before the delayed load runs.
        isRefreshData = false;
        // The page check and the request run after 1000 ms. The loading indicator is stopped right
        // after the request is issued, not when the response arrives. Example: with pageCount 3,
        // curPageIndex 3 shows the no-more toast, while curPageIndex 2 becomes 3 and page 3 is
        // requested.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageCount stays null until the first response arrives, so paging continues. The
                // end is detected once the current page reaches or passes the page count.
                if (pageCount != null && curPageIndex >= pageCount) {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                } else {
                    //下一页
                    curPageIndex++;
                    loadData(curPageIndex);
                }
                if (null != swipeToLoadLayout) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 1000);
    }

    /**
     * 底部日期dialog
     */
    private void showBottomDateDialog(final int flag) {

        // 时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        // 控制时间范围
        Calendar calendar = Calendar.getInstance();
        // A new picker is built on every call, limited to the last 50 years up to the current
        // year.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR));
        // The picker opens on today unless both dates are already set; in that case it opens on
        // the date being edited.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            pvTime.setTime(new Date());
        } else {
            if (1 == flag) {
                pvTime.setTime(DateUtil.getInstance().getDate(startDate));
            } else if (2 == flag) {
                pvTime.setTime(DateUtil.getInstance().getDate(endDate));
            }
        }

        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        // 时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                if (1 == flag) {
                    // Example: endTime is 500 and the picked start is 700. Since start is greater
                    // than end, the end date becomes the same day and endTime becomes 700.
                    startDate = DateUtil.getInstance().getDate(date);
                    startTime = date.getTime();
                    // endTime starts at 0, so a start picked before any end also fills the end
                    // date with the same day, and endTime follows it.
                    if (startTime <= endTime) {
                        startDateView.setText(startDate);
                    } else {
                        endDate = DateUtil.getInstance().getDate(date);
                        endTime = startTime;
                        startDateView.setText(startDate);
                        endDateView.setText(startDate);
                    }
                } else if (2 == flag) {
                    // An end before the start is rejected with a toast, and endDate and endTime
                    // keep their previous values.
                    if (date.getTime() >= startTime) {
                        endTime = date.getTime();
                        endDate = DateUtil.getInstance().getDate(date);
                        endDateView.setText(endDate);
                    } else {
                        ToastUtil.getInstance().showShort(getString(R.string.start_time_less_than_equal_to_end_time));
                    }
                }
            }
        });
        pvTime.show();
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        searchIv.setOnClickListener(this);
        screenTv.setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Posting delays the call until the layout is attached. Only the load-more listener is
        // registered here, so this call only turns the refresh indicator on.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    /**
     * 问诊列表回调数据
     */
    private InquiryContract.View inquiryListView = new InquiryContract.View() {
        // Progress callbacks map onto the activity's loading dialog. The page-state callbacks
        // below are empty.
        @Override
        public void dismissProgress() {
            hideLoadingDialog();
        }

        @Override
        public void showProgress(String msg) {
            showLoadingDialog();
        }

        @Override
        public void toast(String msg) {
            showToast(msg);
        }

        @Override
        public void showNetWorkErrorPage() {
        }

        @Override
        public void showSucessPage() {
        }

        @Override
        public void showEmptyPage() {
        }

        @Override
        public void showErrorPage() {
        }

        @Override
        public void showLoadingPage() {
        }

        @Override
        public void onRefreshComplete() {
        }

        @Override
        public void getRegisterDetailSuccess(RegisterDetailEntity registerDetailInfo) {
        }

        @Override
        public void getRegisterListSuccess(RegisterListEntity registerListEntity, int type) {
            // For type 0, pageCount is taken from every response before items are placed, so
            // onLoadMore checks against the latest total.
            switch (type) {
                case 0:
                    pageCount = registerListEntity.getPageCount();
                    //判断是否从新加载数据
                    if (isRefreshData) {
                        // Clearing before setListItem lets a refresh from page 1 drop earlier
                        // pages and any earlier filter's results.
                        inquiryRecordListAdapter.clearItems();
                        inquiryRecordListAdapter.setListItem(registerListEntity.getRegisterList());
                    } else {
                        inquiryRecordListAdapter.addAllItem(registerListEntity.getRegisterList());
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only after a logged-in initData or a successful login, so it may
        // still be null here.
        if (inquiryPresenter != null) {
            inquiryPresenter.detach();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a load-more indicator that is still showing when the screen leaves the foreground.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }
}

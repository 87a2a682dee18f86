/*
 * Shows a paged list of recipe orders for the current patient, with a search field for doctor name
 * and a date-range filter shown in a top-anchored dialog. initView binds views and builds the
 * dialog, initData requests the first page or sends the user to log in, and bindEvent wires the
 * listeners. Every request goes through OrderPresenter with page size 10, and results return
 * through orderListView. There, getDataSuccess replaces or appends adapter items depending on
 * isRefreshData and stores pageCount. onLoadMore relies on pageCount to decide when to stop. The
 * fields curPageIndex, isRefreshData and the start and end dates are shared between the request
 * builders, the response handler and the date picker.
 */
package com.galnelor.fnc.ui.order;

import android.app.Activity;
import android.content.Context;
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
import com.galnelor.fnc.entity.response.RecipeListEntity;
import com.galnelor.fnc.interfaces.callback.ViewCallback;
import com.galnelor.fnc.interfaces.contract.OrderContract;
import com.galnelor.fnc.presenter.OrderPresenter;
import com.galnelor.fnc.ui.adapter.BuyMedicineOrderListAdapter;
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
 * 购药订单
 */
public class BuyMedicineOrderListActivity extends BaseActivity implements ViewCallback, OnLoadMoreListener {

    /**
     * These fields are package-private so the generated ViewBinder can assign them, and they stay
     * null until initView calls ButterKnife.bind.
     */
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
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

    private RecyclerView.LayoutManager layoutManager;
    private BuyMedicineOrderListAdapter buyMedicineOrderListAdapter;
    private OrderPresenter orderPresenter;
    private View dateView;
    private TextView startDateView;
    private TextView endDateView;
    /**
     * Dates in DateUtil's text form. The filter is sent only when both are non-empty, and their
     * dashes are removed first.
     */
    private String startDate, endDate;
    private DialogPlus dateDialog;
    private LayoutInflater inflater;
    private int statusHeight;
    /**
     * Stays null until the first response arrives, and then the onLoadMore limit check applies.
     */
    private Integer pageCount;
    private Integer curPageIndex = 1;
    /**
     * Epoch milliseconds of the picked dates, both 0 at start. Because endTime is 0, the first
     * start pick moves the end date to match the start date.
     */
    private long startTime, endTime;
    private TimePickerView pvTime;
    /**
     * True makes the next response replace the list, and false makes it append.
     */
    private boolean isRefreshData;
    private String searchValue;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches the login launch in initData. On a successful login it reports RESULT_OK to its
        // own caller and creates the presenter, which initData skipped. It then requests page
        // curPageIndex without search or date filters. Any other outcome closes the screen.
        if (2 == requestCode) {
            if (Activity.RESULT_OK == resultCode && PreferenceUtil.getInstance().getLoginStatus(this)) {
                setResult(Activity.RESULT_OK, new Intent());
                if (null == orderPresenter) orderPresenter = new OrderPresenter(orderListView);
                BaseRequestListParam listParam = new BaseRequestListParam();
                listParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(this));
                listParam.setPageIndex(curPageIndex);
                listParam.setPageSize(10);
                orderPresenter.getRecipeList(listParam);
            } else finish();
        }
        if (260 == requestCode) {
            refreshData(1);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Code 65283 reloads page 1. Code 65286 closes the screen when the LoginStatus type is 2,
        // and the cast assumes the event data is a LoginStatus. Other codes are ignored.
        switch (event.getCode()) {
            case 65283:
                refreshData(1);
                break;
            case 65286:
                LoginStatus data = (LoginStatus) event.getData();
                if (data.getType() == 2) finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_medicine_order);
    }

    @Override
    public void initView() {
        // Must come first, because every following line uses the bound fields.
        ButterKnife.bind(this);
        titleLayout.setTextValue(getString(R.string.purchase_order));
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);
        layoutManager = new LinearLayoutManager(this);
        buyOrderRecyclerView.setLayoutManager(layoutManager);
        buyMedicineOrderListAdapter = new BuyMedicineOrderListAdapter(this);
        buyOrderRecyclerView.setAdapter(buyMedicineOrderListAdapter);
        buyOrderRecyclerView.setHasFixedSize(true);
        statusHeight = DensityUtil.getInstance().getStatusBarHeight(this);

        inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated once with no parent and reused as the dialog content, so the picked
        // dates stay visible across show and dismiss.
        dateView = inflater.inflate(R.layout.screen_time_layout, null);
        startDateView = (TextView) dateView.findViewById(R.id.tv_start_date);
        endDateView = (TextView) dateView.findViewById(R.id.tv_end_date);
        ImageView hideView = (ImageView) dateView.findViewById(R.id.iv_hide);
        // Anchored to the top, with a top margin of 98.5 dp converted to pixels.
        dateDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dateView))
                .setGravity(Gravity.TOP)
                .setOutMostMargin(0, DensityUtil.getInstance().dip2px(this, 98.5f), 0, 0)
                .create();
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
        // When logged in, it creates the presenter if needed and requests page curPageIndex.
        // Otherwise it launches login with request code 2, and onActivityResult handles the reply.
        if (PreferenceUtil.getInstance().getLoginStatus(this)) {
            if (null == orderPresenter) orderPresenter = new OrderPresenter(orderListView);
            BaseRequestListParam listParam = new BaseRequestListParam();
            listParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(this));
            listParam.setPageIndex(curPageIndex);
            listParam.setPageSize(10);
            orderPresenter.getRecipeList(listParam);
        } else {
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * Uses orderPresenter without a null check, so it relies on initData or onActivityResult
     * having created it. It builds a fresh request each call from the patient, the current search
     * text and the date range.
     */
    public void loadData(int pageIndex) {
        curPageIndex = pageIndex;
        BaseRequestListParam listParam = new BaseRequestListParam();
        listParam.setPatientFlow(PreferenceUtil.getInstance().getPatientFlow(this));
        // When searchEt is not bound, the previous searchValue is reused.
        if (null != searchEt) searchValue = searchEt.getText().toString();
        if (!TextUtils.isEmpty(searchValue)) listParam.setDoctorName(searchValue);
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            listParam.setStartDate(startDate.replaceAll("-", ""));
            listParam.setEndDate(endDate.replaceAll("-", ""));
        }
        listParam.setPageIndex(curPageIndex);
        listParam.setPageSize(10);
        orderPresenter.getRecipeList(listParam);
    }

    /**
     * Sets the flag before loading so that getDataSuccess replaces the list instead of appending
     * to it.
     */
    public void refreshData(int pageIndex) {
        isRefreshData = true;
        loadData(pageIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the load-more indicator so it is not left spinning while the screen is paused.
        if (swipeToLoadLayout.isLoadingMore()) swipeToLoadLayout.setLoadingMore(false);
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        searchIv.setOnClickListener(this);
        screenTv.setOnClickListener(this);
        buyMedicineOrderListAdapter.setCallback(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Posting delays the refreshing state until the queued task runs, which is after bindEvent
        // returns.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left_layout://返回
                finish();
                break;
            case R.id.title_right_layout://跳转消息
                skipActivity(MessageCenterActivity.class);
                break;
            case R.id.screen_tv://筛选
                // The filter button toggles the date dialog.
                if (dateDialog.isShowing()) dateDialog.dismiss();
                else dateDialog.show();
                break;
            case R.id.search_iv://搜索
                // Closes the filter dialog, then reloads page 1 using the current search text and
                // dates.
                if (null != dateDialog && dateDialog.isShowing()) {
                    dateDialog.dismiss();
                }
                refreshData(1);
                break;
        }
    }

    @Override
    public void refreshView() {
        // The adapter calls this through setCallback(this), and it reloads the first page.
        refreshData(1);
    }

    @Override
    public void onLoadMore() {
        // The flag is cleared before the delayed task so that its response appends. The task runs
        // 1000 ms later.
        isRefreshData = false;
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageCount is null until the first response, and the check is then skipped, so
                // loading continues. With pageCount 3, pages 2 and 3 load, then the toast shows.
                if (null != pageCount && curPageIndex >= pageCount) {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                } else {
                    (curPageIndex)++;
                    loadData(curPageIndex);
                }
                // Reset in both branches right after the request is sent, not when the response
                // arrives.
                if (null != swipeToLoadLayout) swipeToLoadLayout.setLoadingMore(false);
            }
        }, 1000);
    }

    private OrderContract.View orderListView = new OrderContract.View() {
        @Override
        public void hideLoading() {
            BuyMedicineOrderListActivity.this.hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            BuyMedicineOrderListActivity.this.showLoadingDialog();
        }

        @Override
        public <T> void getDataSuccess(T data, int resultType) {
            // Only result type 4 is handled, and it is cast to RecipeListEntity. Other types are
            // ignored.
            switch (resultType) {
                case 4:
                    RecipeListEntity recipeListEntity = (RecipeListEntity) data;
                    // Updated on every response, so a filtered reload changes the limit that later
                    // load-more calls check.
                    pageCount = recipeListEntity.getPageCount();
                    if (isRefreshData) {
                        // A refresh clears the items and then sets the new page, while load-more
                        // adds to the existing items.
                        buyMedicineOrderListAdapter.clearItems();
                        buyMedicineOrderListAdapter.setListItem(recipeListEntity.getRecipeList());
                    } else {
                        buyMedicineOrderListAdapter.addAllItem(recipeListEntity.getRecipeList());
                    }
                    break;
            }
        }
    };

    /**
     * Builds a new picker on each call, with years from 50 before the current year up to the
     * current year. It starts at today unless both dates are set, in which case it starts at the
     * date being edited.
     */
    private void showBottomDateDialog(final int flag) {// flag: 1:开始时间  2:结束时间
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR) - 50, calendar.get(Calendar.YEAR));
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            pvTime.setTime(new Date());
        } else {
            if (1 == flag) pvTime.setTime(DateUtil.getInstance().getDate(startDate));
            else if (2 == flag) pvTime.setTime(DateUtil.getInstance().getDate(endDate));
        }
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // A start date later than the current end overwrites the end date too, so the
                // range never ends before it starts.
                if (1 == flag) {//开始
                    startDate = DateUtil.getInstance().getDate(date);
                    startTime = date.getTime();
                    if (startTime <= endTime) {
                        startDateView.setText(startDate);
                    } else {
                        endDate = DateUtil.getInstance().getDate(date);
                        endTime = startTime;
                        startDateView.setText(startDate);
                        endDateView.setText(startDate);
                    }
                } else if (2 == flag) {//结束
                    // An end date earlier than the start is rejected with a toast. Before any
                    // start pick startTime is 0, so any later end date is accepted while startDate
                    // stays empty, and loadData then sends no range.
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
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes the presenter if it was ever created.
        if (null != orderPresenter) orderPresenter.unsubscribe();
    }
}

/*
 * Provides a list screen with a keyword box, a date-range filter popup, pull-to-refresh, load-more
 * paging and a state layout that switches between loading, empty, error, no-network and content
 * views. Subclasses supply the presenter and override onRefresh and onLoadMore. The search button,
 * the error view's retry and the swipe gesture all end in onRefresh, where a subclass can read
 * getSearchInput, getStartDateForReq and getEndDateForReq. The filter popup is built on its first
 * toggle, and its two labels open reusable date pickers whose callbacks share the start and end
 * year, month and day fields. Each picker is shown with its flag string as the fragment tag, which
 * onDateSet uses to tell the two apart.
 */
package com.galnelor.fnc.ui.my;

import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringDef;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BasePresenter;
import com.galnelor.fnc.base.BaseView;
import com.galnelor.fnc.util.DateUtil;
import com.galnelor.fnc.util.DensityUtil;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * 带搜索与时间筛选的列表页基类
 */

public abstract class BaseFilterActivity<P extends BasePresenter> extends BaseActivity implements DatePickerDialog.OnDateSetListener, SwipeRefreshLayout.OnRefreshListener, OnLoadMoreListener, StateLinearLayout.onErrorRefreshListener, BaseView {

    /**
     * Both flags are also the fragment tags passed to show(), and onDateSet switches on
     * view.getTag() to learn which picker fired, so the two values must stay distinct.
     */
    private static final String FLAG_DATE_PICK_START = "1";
    private static final String FLAG_DATE_PICK_END = "2";
    //文字:选择开始时间和结束时间
    public TextView mTvStart;
    public TextView mTvEnd;
    /**
     * Created once in initView and re-initialized on every open, so each keeps the cancel text and
     * cancel listener that showDatePicker last gave it.
     */
    public DatePickerDialog mDatePickerStart;
    public DatePickerDialog mDatePickerEnd;
    //筛选时间弹窗
    public DialogPlus mDateDialog;
    /**
     * Display strings in year-month-day form with a one-based month; an empty or null value means
     * that end of the range is unset, which the search button checks.
     */
    public String mStartDateString;
    public String mEndDateString;
    /**
     * Month fields keep the picker's zero-based month; a year of 0 marks the date as unset, which
     * is how getStartDateForReq and getEndDateForReq decide to return an empty string.
     */
    public int mStartYear;
    public int mStartMonth;
    public int mStartDay;
    public int mEndYear;
    public int mEndMonth;
    public int mEndDay;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_filter)
    public TextView mTvFilter;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    //搜索按钮
    @BindView(R.id.iv_search)
    public ImageView mIvSearch;
    @BindView(R.id.lrv)
    public LuRecyclerView mLrv;
    @BindView(R.id.srl)
    public SwipeRefreshLayout mSrl;
    @BindView(R.id.sll)
    public StateLinearLayout mSll;
    public LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    /**
     * Built per instance from the runtime class, so log lines carry the concrete subclass name
     * rather than this base class.
     */
    private final String TAG = "TAG" + this.getClass().getSimpleName();
    /**
     * Set from the subclass's initPresenter through initBasePresenter, then detached and nulled in
     * onDestroy.
     */
    protected P mPresenter;

    @Override
    public void initBasePresenter() {
        this.mPresenter = initPresenter();
    }

    @Override
    public void initListener() {
        super.initListener();
        // Swipe-down and the state layout's error retry both end in onRefresh, while scrolling to
        // the end of the list calls onLoadMore.
        mSrl.setOnRefreshListener(this);
        mSll.setonErrorRefreshListener(this);
        mLrv.setOnLoadMoreListener(this);
    }

    @Override
    public void initView() {
        mDatePickerStart = new DatePickerDialog();
        mDatePickerEnd = new DatePickerDialog();
        Calendar calendar = Calendar.getInstance();
        int endYear = calendar.get(Calendar.YEAR);
        // Limits both pickers to the fifty years before the current year plus the current year
        // itself: with a current year of Y the range is Y-50 to Y, so no later year can be picked.
        mDatePickerStart.setYearRange(endYear - 50, endYear);
        mDatePickerEnd.setYearRange(endYear - 50, endYear);

        mSrl.setColorSchemeResources(R.color.colorPrimary);

        mLrv.setLayoutManager(new LinearLayoutManager(this));
        mLrv.setHasFixedSize(true);
        mLrv.setLoadingMoreProgressStyle(22);
        mLrv.setFooterViewColor(R.color.colorAccent, R.color.color_light_font, R.color.color_bg);
        mLrv.setFooterViewHint("正在加载中...", "没有更多了", "没有网络了");
    }

    @OnClick({R.id.ibtn_left, R.id.iv_search, R.id.tv_filter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter:
                toggleDateDialog();
                break;
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.iv_search:
                // Search needs both dates or neither: a half-set range stops here with a toast and
                // no refresh, while two empty dates search by keyword only.
                if (StringUtils.isEmpty(mStartDateString) && StringUtils.isNotEmpty(mEndDateString)) {
                    toast("请选择开始时间");
                    return;
                }
                if (StringUtils.isEmpty(mEndDateString) && StringUtils.isNotEmpty(mStartDateString)) {
                    toast("请选择结束时间");
                    return;
                }
                // Closes the filter popup if it is open, then hides the keyboard before reloading
                // through onRefresh.
                if (mDateDialog != null && mDateDialog.isShowing()) {
                    mDateDialog.dismiss();
                }
                hideSoftKeyboard();
                onRefresh();
                break;
        }
    }


    /**
     * Empty by default; subclasses override it to reload the list with the current keyword and
     * date range. The search button and onErrorRefresh both call it.
     */
    public void onRefresh() {

    }

    @Override
    public void onErrorRefresh() {
        onRefresh();
    }


    /**
     * 切换筛选弹窗的显示
     */

    private void toggleDateDialog() {
        // The popup and its views are built on first use only and later calls just toggle
        // visibility, so mTvStart and mTvEnd stay null until the filter button has been pressed
        // once.
        if (mDateDialog != null) {
            if (mDateDialog.isShowing()) {
                mDateDialog.dismiss();
            } else {
                mDateDialog.show();
            }
        } else {
            View d = View.inflate(this, R.layout.screen_time_layout, null);
            // The 98dp top margin is converted to pixels for the current screen density before the
            // popup is anchored to the top.
            int marginTop = DensityUtil.getInstance().dip2px(BaseFilterActivity.this, 98);
            mDateDialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(d))
                    .setGravity(Gravity.TOP)
                    .setOutMostMargin(0, marginTop, 0, 0)
                    .create();
            mTvStart = d.findViewById(R.id.tv_start_date);
            mTvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker(FLAG_DATE_PICK_START);
                }
            });
            mTvEnd = d.findViewById(R.id.tv_end_date);
            mTvEnd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker(FLAG_DATE_PICK_END);
                }
            });
            ImageView ivHide = d.findViewById(R.id.iv_hide);
            ivHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDateDialog.dismiss();
                }
            });
            mDateDialog.show();
        }
    }


    private void showDatePicker(@FlagDatePick String flag) {
        // Today's date is where a picker opens when its end of the range has no saved value.
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DATE);
        switch (flag) {
            case FLAG_DATE_PICK_START:
                // With no saved start the picker opens on today with a plain cancel button; with a
                // saved start it reopens on that date and its cancel button clears instead, wiping
                // the string, resetting the fields to 0 (unset) and restoring the label.
                if (StringUtils.isEmpty(mStartDateString)) {
                    mDatePickerStart.setCancelText(R.string.cancel);
                    mDatePickerStart.initialize(this, y, m, d);
                } else {
                    mDatePickerStart.initialize(this, mStartYear, mStartMonth, mStartDay);
                    mDatePickerStart.setCancelText("清除");
                    mDatePickerStart.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mStartDateString = "";
                            mStartDay = mStartMonth = mStartYear = 0;
                            mTvStart.setText(R.string.start_time);
                        }
                    });
                }
                // The tag given here is what onDateSet reads back through getTag().
                mDatePickerStart.show(getFragmentManager(), FLAG_DATE_PICK_START);
                break;
            case FLAG_DATE_PICK_END:
                // Same as the start branch, for the end date.
                if (StringUtils.isEmpty(mEndDateString)) {
                    mDatePickerEnd.setCancelText(R.string.cancel);
                    mDatePickerEnd.initialize(this, y, m, d);
                } else {
                    mDatePickerEnd.initialize(this, mEndYear, mEndMonth, mEndDay);
                    mDatePickerEnd.setCancelText("清除");
                    mDatePickerEnd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            mEndDateString = "";
                            mEndDay = mEndMonth = mEndYear = 0;
                            mTvEnd.setText(R.string.end_time);
                        }
                    });
                }
                mDatePickerEnd.show(getFragmentManager(), FLAG_DATE_PICK_END);
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int dayOfMonth) {
        LogUtils.d(TAG, "y " + year + " m " + month + " d " + dayOfMonth);
        switch (view.getTag()) {
            case FLAG_DATE_PICK_START:
                long startMillis = DateUtil.getInstance().getMillisFromYearMonthDay(year, month, dayOfMonth);
                // endMillis comes from the stored end fields, read before the start fields are
                // overwritten.
                long endMillis = DateUtil.getInstance().getMillisFromYearMonthDay(mEndYear, mEndMonth, mEndDay);
                mStartYear = year;
                mStartMonth = month;
                mStartDay = dayOfMonth;
                // The picker's month is zero-based, so 1 is added for display: a month value of 0
                // is shown as 1.
                mStartDateString = mStartYear + "-" + (mStartMonth + 1) + "-" + mStartDay;
                //保证开始时间小于或等于结束时间
                if (startMillis <= endMillis) {
                    mTvStart.setText(mStartDateString);
                } else {//新选择的开始时间大于原结束时间,开始时间提起变结束时间重新设置
                    mEndYear = mStartYear;
                    mEndMonth = mStartMonth;
                    mEndDay = mStartDay;
                    mEndDateString = mStartDateString;
                    mTvStart.setText(mStartDateString);
                    mTvEnd.setText(mEndDateString);
                }
                break;
            case FLAG_DATE_PICK_END:
                long cuEndMillis = DateUtil.getInstance().getMillisFromYearMonthDay(year, month, dayOfMonth);
                long curStartMillis = DateUtil.getInstance().getMillisFromYearMonthDay(mStartYear, mStartMonth, mStartDay);
                // An end equal to the start is accepted; an earlier end is rejected with a toast
                // and the stored end fields and label stay as they were.
                if (cuEndMillis >= curStartMillis) {
                    mEndYear = year;
                    mEndMonth = month;
                    mEndDay = dayOfMonth;
                    mEndDateString = mEndYear + "-" + (mEndMonth + 1) + "-" + mEndDay;
                    mTvEnd.setText(mEndDateString);
                } else {
                    toast(getString(R.string.start_time_less_than_equal_to_end_time));
                }
                break;
        }
    }

    public String getStartDateForReq() {
        String startDate;
        // Year 0 means no date was chosen or it was cleared, so an empty string is returned;
        // otherwise DateUtil formats the stored year, zero-based month and day for the request.
        if (mStartYear == 0) {
            startDate = "";
        } else {
            startDate = DateUtil.getInstance().getDateStringForRequest(mStartYear, mStartMonth, mStartDay);
        }
        return startDate;
    }

    public String getEndDateForReq() {
        String endDate;
        // Same rule as getStartDateForReq, for the end of the range.
        if (mEndYear == 0) {
            endDate = "";
        } else {
            endDate = DateUtil.getInstance().getDateStringForRequest(mEndYear, mEndMonth, mEndDay);
        }
        return endDate;
    }

    public String getSearchInput() {
        return StringUtils.getEditText(mEtSearch);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every view bound with @BindView plus the ibtn_left back button,
        // since the binding treats each of them as required.
        return R.layout.activity_base_filter;
    }

    @Override
    public void showProgress(String msg) {
        super.showLoadingDialog(msg);
    }

    @Override
    public void dismissProgress() {
        super.dismissLoadingDialog();
    }

    /**
     * These page-state callbacks each switch the state layout to one view: content, loading,
     * empty, error or no network.
     */
    @Override
    public void showSucessPage() {
        mSll.showSuccess();
    }

    @Override
    public void showLoadingPage() {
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

    /**
     * Empty by default; subclasses override it to fetch the next page when the list is scrolled to
     * its end.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        // The null check makes this step a no-op when no presenter was created; nulling the field
        // drops the reference before super.onDestroy runs.
        if (mPresenter != null) {
            mPresenter.detach();
            mPresenter = null;
        }
        super.onDestroy();
    }

    /**
     * 页面所要创建的presenter
     */
    public abstract P initPresenter();

    /**
     * Restricts showDatePicker's argument to the two flag strings for lint checks.
     */
    @StringDef(value = {FLAG_DATE_PICK_START, FLAG_DATE_PICK_END})
    @interface FlagDatePick {
    }
}

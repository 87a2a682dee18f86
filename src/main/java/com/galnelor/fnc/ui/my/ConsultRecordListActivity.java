/*
 * Lists the patient's consultation questions, filtered by three radio buttons in the title bar,
 * with paging on pull-up. initData loads page 1 when the user is logged in; otherwise it opens the
 * login screen with request 2 and then reloads or closes depending on the result. Every load goes
 * through loadData, which maps the checked radio button to an answer flag and a status. Results
 * return through the inner consultListView as type 5, and isRefreshData decides whether the items
 * replace the list or are appended. refreshData sets that flag, onLoadMore clears it, and the
 * pageCount from the last result stops further paging.
 */
package com.galnelor.fnc.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.ConsultListEntity;
import com.galnelor.fnc.interfaces.contract.ConsultationContract;
import com.galnelor.fnc.presenter.ConsultationPresenter;
import com.galnelor.fnc.ui.adapter.ConsultRecordListAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.TitleLayout;

/**
 * 咨询记录List页面
 */
public class ConsultRecordListActivity extends BaseActivity implements OnLoadMoreListener{
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView consultRecyclerView;
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    private ConsultRecordListAdapter consultRecordListAdapter;
    /**
     * Page last requested, starting at 1. loadData overwrites it, and onLoadMore increments it
     * before asking for the next page.
     */
    private Integer curPageIndex = 1;
    /**
     * Total pages reported by the last result. It is null until a result arrives, and while it is
     * null, load-more always asks for the next page.
     */
    private Integer pageCount;
    /**
     * Starts false, so a load before any refresh appends to the empty adapter.
     */
    private boolean isRefreshData;
    private ConsultationPresenter consultPresenter;
    private RecyclerView.LayoutManager layoutManager;
    private LinearLayout statusRgLl;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 is the login screen. RESULT_OK with a stored login reloads page 1 and also
        // passes RESULT_OK back to this screen's caller. A cancel, or a login that is still
        // absent, closes this screen.
        if (2 == requestCode){
            if (Activity.RESULT_OK == resultCode){
                if (PreferenceUtil.getInstance().getLoginStatus(this)){
                    setResult(Activity.RESULT_OK, new Intent());
                    //刷新数据
                    refreshData(1);
                }else {
                    finish();
                }
            }else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_record);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()){
            case 65286:
                LoginStatus loginStatus = (LoginStatus)event.getData();
                if (loginStatus.getType() == 2){
                    finish();
                }
                break;
            // Code 1044498 reloads page 1. There is no break, so control falls into default, which
            // does nothing.
            case 1044498:
                //刷新数据
                refreshData(1);
            default:break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);
        titleLayout.setViewVisible(titleLayout.getMessageIv(),false);
        layoutManager = new LinearLayoutManager(this);
        consultRecyclerView.setLayoutManager(layoutManager);
        consultRecordListAdapter = new ConsultRecordListAdapter(this);
        consultRecyclerView.setAdapter(consultRecordListAdapter);
        consultRecyclerView.setHasFixedSize(true);
        // The status radio group lives in the title bar. loadData reads the radio references kept
        // here, so initView must run before any load.
        statusRgLl = titleLayout.getStatusRgLl();
        statusRgLl.setVisibility(View.VISIBLE);
        radio1 = titleLayout.getRadio1();
        radio2 = titleLayout.getRadio2();
        radio3 = titleLayout.getRadio3();
    }

    @Override
    public void initData() {
        if (PreferenceUtil.getInstance().getLoginStatus(this)){
            loadData(curPageIndex);
        }else {
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    public void loadData(int pageIndex){
        curPageIndex = pageIndex;
        String answerFlag = "";
        String qstatusId = "";
        // Mapping: radio1 sends "Y" and "Doing", radio2 sends "N" and "Doing", and radio3 sends
        // "Y" and "Closed". When none is checked, two empty strings are sent.
        if (radio1.isChecked()){
            answerFlag = "Y";
            qstatusId = "Doing";
        }else if (radio2.isChecked()){
            answerFlag = "N";
            qstatusId = "Doing";
        }else if (radio3.isChecked()){
            answerFlag = "Y";
            qstatusId = "Closed";
        }
        if (consultPresenter == null){
            // This class does not implement the contract's View, so the presenter reports to the
            // inner consultListView. The presenter is created once and reused.
            consultPresenter = new ConsultationPresenter(consultListView);
        }
        // Page size is fixed at 10.
        consultPresenter.getQuestionList(PreferenceUtil.getInstance().getPatientFlow(this),answerFlag,qstatusId,curPageIndex,10);
    }

    public void refreshData(int pageIndex){
        isRefreshData = true;
        loadData(pageIndex);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops a load-more indicator that is still spinning when the screen pauses.
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        radio1.setOnClickListener(this);
        radio2.setOnClickListener(this);
        radio3.setOnClickListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Posting runs setRefreshing from the view's message queue rather than during bindEvent
        // itself.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.radio1:
            case R.id.radio2:
            case R.id.radio3:
                // Changing the filter reloads from page 1 and replaces the list.
                refreshData(1);
                break;
            default:break;
        }
    }


    /**
     * Consultation View
     */
    private ConsultationContract.View consultListView = new ConsultationContract.View() {
        @Override
        public void hideLoading() {
            hideLoadingDialog();
        }

        @Override
        public void showLoading() {
            showLoadingDialog();
        }

        @Override
        public <T> void getDataSuccess(T t, int resultType) {
            switch (resultType){
                case 5:
                {
                    ConsultListEntity consultListEntity = (ConsultListEntity)t;
                    pageCount = consultListEntity.getPageCount();
                    // A refresh clears the adapter before setting the new items, and a load-more
                    // result is appended instead.
                    if (isRefreshData){
                        consultRecordListAdapter.clearItems();
                        consultRecordListAdapter.setListItem(consultListEntity.getQuestionList());
                    }else {
                        consultRecordListAdapter.addAllItem(consultListEntity.getQuestionList());
                    }
                }
                break;
                default:break;
            }
        }
    };


    @Override
    public void onLoadMore() {
        isRefreshData = false;
        // The page check runs after one second. With pageCount 3 and curPageIndex 3, a
        // no-more-data toast appears; with curPageIndex 2, page 3 is requested. The indicator is
        // stopped either way.
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != pageCount && curPageIndex >= pageCount){
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                }else {

                    curPageIndex ++;
                    loadData(curPageIndex);
                }
                if (swipeToLoadLayout != null){
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        },1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes only if a load ever created the presenter.
        if (consultPresenter != null){
            consultPresenter.unsubscribe();
        }
    }
}

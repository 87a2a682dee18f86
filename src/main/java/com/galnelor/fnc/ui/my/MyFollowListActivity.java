/*
 * Shows the logged-in user's followed doctors as a paged list, with a count label and an
 * empty-state image. initData either creates a presenter and asks for page 1, or opens the login
 * screen and resumes in onActivityResult. getDocList receives each page and either replaces or
 * extends the adapter's list. curPageIndex, pageCount and isRefreshData are shared between
 * onLoadMore, refreshData and getDocList. Scrolling the inner scroll view to its bottom switches
 * swipeToLoadLayout into its load-more state, whose listener is onLoadMore here.
 */
package com.galnelor.fnc.ui.my;

import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.DocListRespEntity;
import com.galnelor.fnc.interfaces.callback.ViewCallback;
import com.galnelor.fnc.interfaces.contract.MyFollowContract;
import com.galnelor.fnc.presenter.MyFollowPresenter;
import com.galnelor.fnc.ui.adapter.MyFollowAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.message.MessageCenterActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.MyRecyclerView;
import com.galnelor.fnc.view.TitleLayout;

public class MyFollowListActivity extends BaseActivity<MyFollowContract.Presenter> implements MyFollowContract.View, ViewCallback, OnLoadMoreListener {
    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.doctor_num_tv)
    TextView doctorNumTv;
    @Bind(R.id.content_empty_tv)
    ImageView contentEmptyTv;
    @Bind(R.id.follow_list_recyclerview)
    MyRecyclerView followListRecyclerView;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @Bind(R.id.swipe_target)
    NestedScrollView scrollView;

    private RecyclerView.LayoutManager layoutManager;
    private MyFollowAdapter myFollowAdapter;
    private MyFollowPresenter homePresenter;

    /**
     * Page to request next, starting at 1; onLoadMore increments it, refreshData overwrites it,
     * and getDocList passes it on to the adapter.
     */
    private Integer curPageIndex = 1;
    /**
     * Total pages from the last response; it is null until a response arrives, and onLoadMore then
     * treats more pages as available.
     */
    private Integer pageCount;
    private Integer dataCount;
    /**
     * True makes getDocList replace the adapter's list, false makes it append. Only refreshData
     * sets it true and only onLoadMore sets it false, so before either runs the first response
     * appends.
     */
    private boolean isRefreshData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_follow_list);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * An event with code 65286 is cast to LoginStatus, and type 2 closes this screen; any other
     * code gets only the base handling.
     */
    @Override
    protected void receiveEvent(BaseEvent baseEvent) {
        super.receiveEvent(baseEvent);
        switch (baseEvent.getCode()) {
            case 65286:
                LoginStatus loginStatus = (LoginStatus) baseEvent.getData();
                if (loginStatus.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);

        titleLayout.setTextValue(getString(R.string.my_follow));
        titleLayout.setViewVisible(titleLayout.getRightButton(), false);

        // The list sits inside the NestedScrollView, so the list's own nested scrolling is turned
        // off and the outer view does the scrolling that the load-more check watches.
        layoutManager = new LinearLayoutManager(this);
        followListRecyclerView.setLayoutManager(layoutManager);
        myFollowAdapter = new MyFollowAdapter(this);
        followListRecyclerView.setAdapter(myFollowAdapter);
        followListRecyclerView.setHasFixedSize(true);
        followListRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Without a stored login no list is requested here; the flow resumes in onActivityResult
        // under request code 2 when the login screen returns.
        if (PreferenceUtil.getInstance().getLoginStatus(this)) {
            if (homePresenter == null) {
                homePresenter = new MyFollowPresenter(this);
            }
            // requestData calls through the base class's presenter field, so it depends on
            // createPresenter having run first.
            createPresenter(new MyFollowPresenter(this));
            requestData();
        } else {
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    /**
     * 请求数据
     */
    private void requestData() {
        // Asks for page curPageIndex with page size 10. 0x001 is the result type that comes back
        // to getDocList, which handles only that value.
        presenter.getFavoriteDocList(PreferenceUtil.getInstance().getPatientFlow(this), curPageIndex, 10, 0x001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode) {
            // -1 equals RESULT_OK; the screen goes on only when both this result and a stored
            // login are present, and otherwise it closes.
            if (-1 == resultCode && PreferenceUtil.getInstance().getLoginStatus(this)) {
                setResult(RESULT_OK, new Intent());
                if (homePresenter == null) {
                    homePresenter = new MyFollowPresenter(this);
                }
                createPresenter(new MyFollowPresenter(this));
                // This request goes through homePresenter, with the same page, size and result
                // type as requestData.
                homePresenter.getFavoriteDocList(PreferenceUtil.getInstance().getPatientFlow(this), curPageIndex, 10, 0x001);
            } else {
                finish();
            }
        }
    }

    /**
     * 刷新数据
     */
    public void refreshData(int position) {
        // Unlike onLoadMore, this sets the page directly and marks the next response to replace
        // the list.
        curPageIndex = position;
        isRefreshData = true;
        presenter.getFavoriteDocList(PreferenceUtil.getInstance().getPatientFlow(this), position, 10, 0x001);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears a pending load-more state when the screen leaves the foreground, so the footer is
        // not left spinning.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void bindEvent() {
        // Both title areas and the empty-state image send their taps to onClick in this activity.
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        titleLayout.getTitleRightLayout().setOnClickListener(this);
        contentEmptyTv.setOnClickListener(this);
        myFollowAdapter.setCallback(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);

        // Posting defers setRefreshing until the layout's message queue runs, after the view has
        // been attached.
        swipeToLoadLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeToLoadLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.content_empty_tv:
                // The caller receives result code 293 when the empty-state image is tapped.
                setResult(293, new Intent());
                finish();
                break;
            case R.id.title_left_layout:
                finish();
                break;
            case R.id.title_right_layout:
                skipActivity(MessageCenterActivity.class);
                break;
        }
    }

    @Override
    public void refreshView() {
        // Recomputes the empty state and the label from the adapter's own count; for example, a
        // count of 3 hides the image and shows "(3位)".
        int count = myFollowAdapter.getDataCount();
        if (count == 0) {
            contentEmptyTv.setVisibility(View.VISIBLE);
            swipeToLoadLayout.setVisibility(View.GONE);
        } else {
            contentEmptyTv.setVisibility(View.GONE);
            swipeToLoadLayout.setVisibility(View.VISIBLE);
        }
        doctorNumTv.setText("(" + count + "位)");
    }

    @Override
    public void onLoadMore() {
        isRefreshData = false;
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Stops at the last page the server reported. With pageCount 4 and curPageIndex 4,
                // a toast appears and nothing is requested; with curPageIndex 3, it moves to 4 and
                // requests that page.
                if (pageCount != null && curPageIndex >= pageCount) {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                } else {
                    curPageIndex++;
                    requestData();
                }
                //停止刷新
                if (swipeToLoadLayout != null) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
            }
        }, 1000);
    }

    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // A child height below the scroll offset plus the viewport height means the bottom
            // edge is in view. For example, a 2000 px child, an 800 px viewport and 1250 px
            // scrolled give 2000 < 2050. canScrollVertically with direction 1 then confirms that
            // no downward scroll remains.
            if (scrollView.getChildAt(0).getHeight() < scrollView.getScrollY() + scrollView.getHeight()) {
                if (!ViewCompat.canScrollVertically(scrollView, 1)) {
                    //加载更多
                    swipeToLoadLayout.setLoadingMore(true);
                }
            }
        }
    };

    @Override
    public void dismissProgress() {
        hideLoadingDialog();
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog();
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
    public void refresh() {
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void getDocList(DocListRespEntity response, int resultType) {
        switch (resultType) {
            case 0x001:
                // Every response updates pageCount, so a later page can move the limit that
                // onLoadMore checks.
                pageCount = response.getPageCount();
                dataCount = response.getDataCount();

                if (dataCount == 0) {
                    contentEmptyTv.setVisibility(View.VISIBLE);
                    swipeToLoadLayout.setVisibility(View.GONE);
                } else {
                    contentEmptyTv.setVisibility(View.GONE);
                    swipeToLoadLayout.setVisibility(View.VISIBLE);
                }

                doctorNumTv.setText("(" + dataCount + "位)");
                // The adapter gets the page index that was requested, not one read from the
                // response.
                myFollowAdapter.setDataCount(curPageIndex, pageCount, dataCount);
                // After onLoadMore, a page-2 response adds its doctors below the rows already
                // shown; after refreshData, the list is swapped out entirely.
                if (isRefreshData) {
                    myFollowAdapter.setListItem(response.getDoctorList());
                } else {
                    myFollowAdapter.addAllItem(response.getDoctorList());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches homePresenter only if initData or onActivityResult created one.
        if (null != homePresenter) {
            homePresenter.detach();
        }
    }
}

/*
 * Shows the logged-in user's consult answers in a paged list through MessageCenterPresenter,
 * asking for ten items per request. initData either requests the current page or, when the user is
 * not logged in, starts the login screen. getDataSuccess replaces the list on page 1 and appends
 * any later page. onRefresh requests the next page until pageCount is reached, and a broadcast on
 * the messageCenter action resets to page 1 and reloads; all three paths share curPageIndex and
 * pageCount.
 */
package com.galnelor.fnc.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.galnelor.fnc.R;
import com.galnelor.fnc.entity.event.LoginStatus;
import com.galnelor.fnc.entity.response.Consult;
import com.galnelor.fnc.entity.response.QuestionDetailListEntity;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.presenter.MessageCenterPresenter;
import com.galnelor.fnc.ui.adapter.ConsultMessageListAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.TitleLayout;

import java.util.Collections;
import java.util.List;

public class ConsultMessageListActivity extends BaseActivity<MessageCenterContract.Presenter>
        implements MessageCenterContract.View, OnRefreshListener {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.swipe_target)
    RecyclerView consultMessageRv;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    //问题咨询列表适配器
    private ConsultMessageListAdapter consultMessageListAdapter;

    //管理器，展示示方式
    private LinearLayoutManager layoutManager;

    //当前数据页码，总页数
    private Integer curPageIndex = 1, pageCount;
    /**
     * Stays null until initData runs for a logged-in user; the receiver and onRefresh skip their
     * requests while it is null.
     */
    private MessageCenterPresenter messageCenterPresenter;

    /**
     * Created lazily in registerBroadcast and set back to null on unregister, so a later register
     * call builds a fresh receiver.
     */
    private McBroadcastReceiver mcBroadcastReceiver;

    //注册，销毁广播
    private void registerBroadcast() {
        if (mcBroadcastReceiver == null) {
            mcBroadcastReceiver = new McBroadcastReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.galnelor.fnc.messageCenter");
        registerReceiver(mcBroadcastReceiver, intentFilter);
    }

    private void unRegisterBroadcast() {
        if (mcBroadcastReceiver != null) {
            unregisterReceiver(mcBroadcastReceiver);
        }
        mcBroadcastReceiver = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_message_list);
        ButterKnife.bind(this);
        registerBroadcast();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Code 65286 carries a LoginStatus, and only type 2 closes this screen; other types and
        // codes are ignored once the base class has handled the event.
        switch (event.getCode()) {
            case 65286:
                LoginStatus status = (LoginStatus) event.getData();
                if (status.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    public class McBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (messageCenterPresenter != null) {
                // Resetting to page 1 makes getDataSuccess clear the adapter and show the reloaded
                // first page instead of appending it.
                curPageIndex = 1;
                messageCenterPresenter.getAnswerList(PreferenceUtil.getInstance().getPatientFlow(context),
                        curPageIndex, 10);
            }
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        titleLayout.setTextValue(getString(R.string.consult_message));
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);
        layoutManager = new LinearLayoutManager(this);
        // With reverse layout, adapter position 0 is drawn at the bottom and higher positions
        // stack upward, so pages appended later appear above the rows already shown.
        layoutManager.setReverseLayout(true);//设置反向显示
        layoutManager.setStackFromEnd(true);//滑动时不再跳到顶部

        consultMessageRv.setLayoutManager(layoutManager);
        consultMessageListAdapter = new ConsultMessageListAdapter(this);
        consultMessageRv.setAdapter(consultMessageListAdapter);
        consultMessageRv.setHasFixedSize(true);//固定大小，不重新布局
    }

    @Override
    public void initData() {
        if (PreferenceUtil.getInstance().getLoginStatus(this)) {
            if (messageCenterPresenter == null) {
                messageCenterPresenter = new MessageCenterPresenter(this);
            }
            messageCenterPresenter.getAnswerList(PreferenceUtil.getInstance().getPatientFlow(this),
                    curPageIndex, 10);
        } else {
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            // When the user is not logged in, no request is sent and the presenter stays null.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        // Pull-to-refresh on this screen loads the next page rather than reloading the first.
        swipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left_layout:
                finish();
                break;
        }
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> void getDataSuccess(T t, int resultType) {
        switch (resultType) {
            case 4://消息列表
                final QuestionDetailListEntity questionDetailListEntity = (QuestionDetailListEntity) t;
                pageCount = questionDetailListEntity.getPageCount();
                List<Consult> consultList = questionDetailListEntity.getDetailList();
                // Reversed in place: a page [a, b, c] reaches the adapter as [c, b, a], which the
                // reverse layout draws top to bottom as a, b, c, so the user sees the received
                // order.
                Collections.reverse(consultList);
                if (curPageIndex == 1) {
                    consultMessageListAdapter.clearItems();
                    consultMessageListAdapter.setListItem(consultList);
                    // Position 0 is the bottom row, which holds the last item received; the scroll
                    // waits 500 ms and is skipped if the list field has become null by then.
                    consultMessageRv.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (consultMessageRv != null) {
                                consultMessageRv.scrollToPosition(0);
                            }
                        }
                    }, 500);
                } else {
                    consultMessageListAdapter.addAllItem(consultList);
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the registration in onCreate; unsubscribe runs only if
        // initData created a presenter.
        unRegisterBroadcast();
        if (messageCenterPresenter != null) {
            messageCenterPresenter.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageCount is null until the first page has arrived, so refreshing before then
                // only shows the no-more-data toast. For example, with pageCount 3 the index goes
                // from 1 to 2 to 3, and any further pull is refused.
                if (pageCount == null || curPageIndex >= pageCount) {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                } else {
                    // The index is advanced before any response arrives, so it counts pages
                    // requested rather than pages received.
                    curPageIndex++;
                    if (messageCenterPresenter != null) {
                        messageCenterPresenter.getAnswerList(PreferenceUtil.getInstance().getPatientFlow(ConsultMessageListActivity.this),
                                curPageIndex, 10);
                    }
                }
                // The indicator is stopped after one second in every case, whether or not a page
                // was requested.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
            }
        }, 1000L);
    }
}

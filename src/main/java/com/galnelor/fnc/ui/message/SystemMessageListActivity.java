/*
 * Shows the logged-in user's system messages in a paged list, ten per request, and opens a
 * message's link in ComActivityWebViewActivity when the message is tapped. initView reads the tag
 * extra, clears the FusionField.containSysMsg flag and broadcasts the redpoint action. initData
 * then requests the current page or starts the login screen. getDataSuccess replaces the list on
 * page 1 and appends later pages, and onRefresh asks for the next page until pageCount is reached;
 * both share curPageIndex and pageCount. When the screen is launched with tag 1, the first
 * non-empty page also opens its last received message directly.
 */
package com.galnelor.fnc.ui.message;

import android.content.Intent;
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
import com.galnelor.fnc.entity.response.Ads;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.fusion.FusionField;
import com.galnelor.fnc.interfaces.contract.MessageCenterContract;
import com.galnelor.fnc.interfaces.listener.OnItemClickListener;
import com.galnelor.fnc.presenter.MessageCenterPresenter;
import com.galnelor.fnc.ui.adapter.SystemMessageListAdapter;
import com.galnelor.fnc.ui.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.ui.webview.ComActivityWebViewActivity;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.PreferenceUtil;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.util.ToastUtil;
import com.galnelor.fnc.view.TitleLayout;

import java.util.Collections;
import java.util.List;

public class SystemMessageListActivity extends BaseActivity<MessageCenterContract.Presenter>
        implements MessageCenterContract.View, OnRefreshListener {

    @Bind(R.id.title_layout)
    TitleLayout titleLayout;
    @Bind(R.id.swipe_target)
    RecyclerView sysMessageRv;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;

    //管理器
    private LinearLayoutManager layoutManager;

    //适配器
    private SystemMessageListAdapter systemMessageListAdapter;

    //当前数据页码，总页数
    private Integer curPageIndex = 1, pageCount;

    //presenter
    private MessageCenterPresenter messageCenterPresenter;

    //页面标志，为1时加载后直接打开最新一条消息
    private int tag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_list);
        ButterKnife.bind(this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        super.receiveEvent(event);
        // Code 65281 closes the screen unconditionally, while code 65286 closes it only when its
        // LoginStatus has type 2.
        switch (event.getCode()) {
            case 65281:
                finish();
                break;
            case 65286:
                LoginStatus status = (LoginStatus) event.getData();
                if (status.getType() == 2) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void initView() {
        // Read before any data is loaded; any value other than 1, including a missing extra that
        // defaults to 0, leaves messages closed until the user taps one.
        tag = getIntent().getIntExtra("tag", 0);
        titleLayout.setTextValue(getString(R.string.system_message));
        titleLayout.setViewVisible(titleLayout.getTitleRightLayout(), false);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setStackFromEnd(true);//滑动时不再跳到顶部
        layoutManager.setReverseLayout(true);
        sysMessageRv.setLayoutManager(layoutManager);
        systemMessageListAdapter = new SystemMessageListAdapter(this);
        sysMessageRv.setAdapter(systemMessageListAdapter);
        sysMessageRv.setHasFixedSize(true);//固定大小，不重新布局
        // The flag is set to N and the redpoint broadcast is sent every time the view is
        // initialised, before the list has loaded.
        FusionField.containSysMsg = "N";
        Intent intent = new Intent();
        intent.setAction("com.galnelor.fnc.redpoint");
        mContext.sendBroadcast(intent);
        systemMessageListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping an item whose URL is empty after strSafe does nothing; otherwise tag 1
                // is passed to the web view together with the URL.
                Ads ads = systemMessageListAdapter.getDataList().get(position);
                if (StringUtils.isNotEmpty(StringUtils.strSafe(ads.getMsgUrl()))) {
                    Intent intent = new Intent(SystemMessageListActivity.this, ComActivityWebViewActivity.class);
                    intent.putExtra("tag", 1);
                    intent.putExtra("url", ads.getMsgUrl());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initData() {
        if (PreferenceUtil.getInstance().getLoginStatus(this)) {
            if (messageCenterPresenter == null) {
                messageCenterPresenter = new MessageCenterPresenter(this);
            }
            messageCenterPresenter.getSysMessageList(PreferenceUtil.getInstance().getPatientFlow(this),
                    curPageIndex, 10);
        } else {
            Intent intent = new Intent(this, VerifyCodeLoginActivity.class);
            // When the user is not logged in, no request is made and the presenter stays null,
            // which also makes later refreshes skip their requests.
            startActivityForResult(intent, 2);
        }
    }

    @Override
    public void bindEvent() {
        titleLayout.getTitleLeftLayout().setOnClickListener(this);
        // Pulling the list loads the next page rather than reloading the first.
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
            case 1://系统消息列表
                final SystemMessageListEntity systemMessageListEntity = (SystemMessageListEntity) t;
                pageCount = systemMessageListEntity.getPageCount();
                List<Ads> systemMessageList = systemMessageListEntity.getSysMsgList();
                // Reversed in place so that, under the reverse layout, a page [a, b, c] is drawn
                // top to bottom as a, b, c, with c at position 0 in the bottom row.
                Collections.reverse(systemMessageList);
                if (curPageIndex == 1) {
                    systemMessageListAdapter.setDataList(systemMessageList);
                    // Scrolls at once to position 0, the bottom row, without the delay the consult
                    // list uses.
                    sysMessageRv.scrollToPosition(0);
                } else {
                    // Later pages take higher positions, which the reverse layout draws above the
                    // rows already shown.
                    systemMessageListAdapter.addAll(systemMessageList);
                }
                // Opens element 0 of the reversed page, which is the last element as received: for
                // [a, b, c] it opens c. tag is reset once this runs, so only the first non-empty
                // page that arrives can open a message.
                if (!CollectionUtils.isEmpty(systemMessageList)
                        && tag == 1) {//直接进入最新的那条消息
                    tag = 0;
                    String url = StringUtils.strSafe(systemMessageList.get(0).getMsgUrl());
                    if (!StringUtils.isEmpty(url)) {
                        Intent intent = new Intent(this, ComActivityWebViewActivity.class);
                        intent.putExtra("tag", 1);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops a spinning refresh indicator when the screen leaves the foreground.
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onDestroy() {
        // No receiver is registered on this screen, so only the presenter needs releasing, and
        // only if initData created it.
        super.onDestroy();
        if (messageCenterPresenter != null) {
            messageCenterPresenter.unsubscribe();
        }
    }

    @Override
    public void onRefresh() {
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // pageCount is null before the first page arrives, so an early pull just shows the
                // no-more-data toast. With pageCount 2, one pull moves the index from 1 to 2 and
                // the next pull is refused.
                if (pageCount == null || curPageIndex >= pageCount) {
                    ToastUtil.getInstance().showShort(getString(R.string.no_more_data));
                } else {
                    // Advanced before the request is sent, so the index counts pages asked for
                    // rather than pages received.
                    curPageIndex++;
                    if (messageCenterPresenter != null) {
                        messageCenterPresenter.getSysMessageList(PreferenceUtil.getInstance().getPatientFlow(SystemMessageListActivity.this),
                                curPageIndex, 10);
                    }
                }
                // After 480 ms the indicator is stopped whichever branch ran; the null check
                // covers the view field having been cleared before then.
                if (swipeToLoadLayout != null)
                    swipeToLoadLayout.setRefreshing(false);
            }
        }, 480L);
    }
}

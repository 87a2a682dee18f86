/*
 * Hosts the app's four bottom tabs and starts the requests the home screen needs at launch:
 * URL-scheme handling, unread-message and message-count checks when a patient flow is stored, the
 * version check and an ad pop-up. The version callback compares the remote dictionary and district
 * versions with the stored ones to decide whether to refetch them. Their success callbacks store
 * the new version only after the data is saved. Event-bus events refresh the message badge, queue
 * a tab switch that onResume applies, or drive a download progress dialog. mTabChangeTo is shared
 * by the tab listener, the event handler and onResume.
 */
package com.galnelor.fnc.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;

import androidx.fragment.app.FragmentTabHost;

import butterknife.BindView;

import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.TabItemEntity;
import com.galnelor.fnc.entity.event.DownStatusEvent;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.response.AdsPopRespEntity;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.Dict;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.Province;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.entity.response.Version;
import com.galnelor.fnc.interfaces.contract.ChineseDistrictContract;
import com.galnelor.fnc.interfaces.contract.DictInfoContract;
import com.galnelor.fnc.interfaces.contract.MainContract;
import com.galnelor.fnc.interfaces.contract.MessageContract;
import com.galnelor.fnc.interfaces.contract.VersionContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.manager.ActionManager;
import com.galnelor.fnc.manager.UpdateAppManager;
import com.galnelor.fnc.presenter.ChineseDistrictPresenter;
import com.galnelor.fnc.presenter.DictInfoPresenter;
import com.galnelor.fnc.presenter.MainPresenter;
import com.galnelor.fnc.presenter.MessagePresenter;
import com.galnelor.fnc.presenter.VersionPresenter;
import com.galnelor.fnc.ui.fragment.DiscoveryFragment;
import com.galnelor.fnc.ui.fragment.HomeFragment;
import com.galnelor.fnc.ui.fragment.MessageTabFragment;
import com.galnelor.fnc.ui.fragment.MyFragment;
import com.galnelor.fnc.util.BadgeUtils;
import com.galnelor.fnc.util.BarTextColorUtils;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DictUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.HProgressDialogUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StatusBarUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.AdsDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 跳转首页
 */
public class MainActivity extends BaseMvpActivity<MainContract.Presenter>
        implements MainContract.View, MessageContract.View, VersionContract.View,
        DictInfoContract.View, ChineseDistrictContract.View {
    private static final String TAG = "TAG" + MainActivity.class.getSimpleName();
    public NBSTraceUnit _nbs_trace;
    @BindView(android.R.id.tabcontent)
    FrameLayout mTabContent;
    @BindView(android.R.id.tabhost)
    FragmentTabHost mTabHost;
    private MessagePresenter mMessagePresenter;
    private VersionPresenter mVersionPresenter;
    private DictInfoPresenter mDictInfoPresenter;
    private ChineseDistrictPresenter mChineseDistrictPresenter;
    private ArrayList<TabItemEntity> mTabLists;
    private TabItemEntity mTabItem;
    /**
     * Index of the tab to show on the next onResume. It starts at 0, the tab listener and the
     * tab-switch event both write it, and onResume compares it with the current tab.
     */
    private int mTabChangeTo;
    /**
     * Time in milliseconds of the last back press that showed the exit prompt. It is 0 until the
     * first press, so the first press always prompts.
     */
    private long mExitTime;
    /**
     * Read from AccountManager. initData skips the message requests when it is empty.
     */
    private String mPatientFlow;
    private MyApplication mApplication;
    /**
     * Remote versions kept from getVersionSuccess, so that the dictionary and district callbacks
     * can store them after saving their data.
     */
    private String mRemoteDictVersion, mRemoteDistrictVersion;

    @Override
    public void initView() {
        StatusBarUtils.setTranslucentForImageViewInFragment(this, 0, null);
        //设置状态栏字体为黑色
        BarTextColorUtils.StatusBarLightMode(this);
        initTab();
    }

    @Override
    public MainContract.Presenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
        mMessagePresenter = new MessagePresenter(this);
        mDictInfoPresenter = new DictInfoPresenter(this);
        mChineseDistrictPresenter = new ChineseDistrictPresenter(this);
        mApplication = ((MyApplication) getApplication());
        //直接在这里处理getIntent()
        LogUtils.d(TAG, "initData: " + getIntent().getData());
        // Hands the launching intent, whose data was just logged, to the presenter for URL-scheme
        // handling.
        mPresenter.urlScheme(this, getIntent());
        // The message requests need a patient flow, so they run only when one is stored; the
        // version check and ads below run either way.
        if (StringUtils.isNotEmpty(mPatientFlow)) {
            //判断是否存在未读消息
            mMessagePresenter.isContainUnReadMsg(mPatientFlow);
            //获取消息数
            mMessagePresenter.msgNum(mPatientFlow);
        }
        //获取版本信息
        mVersionPresenter = new VersionPresenter(this);
        // Its callback, getVersionSuccess, starts the dictionary and district refreshes and the
        // update prompt.
        mVersionPresenter.getVersion();
        //获取广告
        mPresenter.getAds(mPatientFlow);
    }

    //获取广告并弹出对话框
    @Override
    public void getAdsSuccess(AdsPopRespEntity data) {
        // The view is inflated without a parent, and the two click listeners are attached only
        // after the dialog is shown.
        View dialogView = getLayoutInflater().inflate(R.layout.view_dialog_adv, null);
        ImageView coverView = dialogView.findViewById(R.id.iv_cover);
        ImageView closeView = dialogView.findViewById(R.id.iv_close);
        ImageLoadUtils.loadRadianImage(this
                , StringUtils.strSafe(data.getPopImgUrl())
                , coverView, 4, R.color.color_light_gray);
        AdsDialog myDialog = new AdsDialog(this, dialogView);
        myDialog.show();
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                myDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                //根据广告类型执行跳转动作
                ActionManager.bannerIntent(MainActivity.this, data.getActionType(), data.getActionValue());
                myDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        switch (event.getCode()) {
            // The data for this code is a LoginStatusEvent. Status 1 reloads the patient flow and
            // refetches the count; any other status sets the badge to zero.
            case 65281:
                LoginStatusEvent statusEvent = (LoginStatusEvent) event.getData();
                if (statusEvent.getStatus() == 1) {
                    mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
                    //获取消息数
                    mMessagePresenter.msgNum(mPatientFlow);
                } else {
                    //设置消息数为0
                    setMessageNum(0);
                }
                break;
            // Each of these codes only refetches the message count with the current patient flow.
            case 65313:
            case 65320:
            case 1044529:
            case 1044530:
            case 1044533:
            case 1044534:
            case 1044536:
                //获取消息数
                mMessagePresenter.msgNum(mPatientFlow);
                break;
            case 65317:
                // Only records the target tab; the switch itself happens in onResume.
                mTabChangeTo = (int) event.getData();
                break;
            case 65284:
                // Status 65281 opens the download progress dialog, 65282 updates its progress, and
                // any other status closes it.
                DownStatusEvent downStatusEvent = (DownStatusEvent) event.getData();
                if (downStatusEvent.getStatus() == 65281) {
                    HProgressDialogUtils.showDialog(this, ResUtils.getText(R.string.str_downing), false);
                } else if (downStatusEvent.getStatus() == 65282) {
                    HProgressDialogUtils.setProgress(downStatusEvent.getProgress());
                } else {
                    HProgressDialogUtils.cancel();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Skips the call when the tab is already showing. Otherwise it applies a switch requested
        // through the event bus.
        if (mTabChangeTo != mTabHost.getCurrentTab()) {
            mTabHost.setCurrentTab(mTabChangeTo);
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Builds the tabs in a fixed order: home, message, discovery, my. setMessageNum depends on the
     * message tab staying at index 1.
     */
    private void initTab() {
        mTabLists = new ArrayList<>();
        mTabLists.add(new TabItemEntity(this,
                R.mipmap.tab_home,
                R.mipmap.tab_home_s,
                R.string.str_tab_home, HomeFragment.class));
        mTabLists.add(new TabItemEntity(this,
                R.mipmap.tab_message,
                R.mipmap.tab_message_s,
                R.string.str_tab_message, MessageTabFragment.class));
        mTabLists.add(new TabItemEntity(this,
                R.mipmap.tab_discovery,
                R.mipmap.tab_discovery_s,
                R.string.str_tab_discovery, DiscoveryFragment.class));
        mTabLists.add(new TabItemEntity(this,
                R.mipmap.tab_user,
                R.mipmap.tab_user_s,
                R.string.str_tab_my, MyFragment.class));
        //绑定id
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        // Removes the dividers between the tab indicators.
        mTabHost.getTabWidget().setDividerDrawable(null);
        //默认选中第一个tab
        for (int i = 0; i < mTabLists.size(); i++) {
            // Stored in a field, so after the loop it still points to the last tab.
            mTabItem = mTabLists.get(i);
            //新建Tabspec选项卡TabSpec用来存放Fragment标签栏的视图和内容
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabItem.getmStrTitle())
                    .setIndicator(mTabItem.getView());
            //将Fragment与TabHost进行绑定
            mTabHost.addTab(tabSpec, mTabItem.getmFragmentClass(), null);
            //设置水波纹
            mTabHost.getTabWidget().getChildAt(i).setBackground(ResUtils.getDrawable(R.drawable.btn_selector_ripple));
            // The listener is attached only after this loop, so selecting tab 0 here does not fire
            // it; that is why its checked state is set here directly.
            if (i == 0) {
                //默认首帧为选中
                mTabItem.setChecked(true);
                mTabHost.setCurrentTab(i);
            }
        }
        //设置tab切换的监听事件
        mTabHost.setOnTabChangedListener(tabId -> {
            TabItemEntity tabItem;
            int len = mTabLists.size();
            for (int i = 0; i < len; i++) {
                tabItem = mTabLists.get(i);
                if (tabId.equals(tabItem.getmStrTitle())) {
                    tabItem.setChecked(true);
                    mTabChangeTo = i;
                } else {
                    tabItem.setChecked(false);
                }
            }
        });
    }

    /*****************************************************  获取版本信息接口回调  **********************************************************/

    @Override
    public void getVersionSuccess(Version version) {
        LogUtils.d(TAG, "getVersionSuccess: ");
        // Saves the real-time SDK app id from the response before the version checks.
        String txAppId = version.getTxRtcSDKAppid();
        AccountManager.getInstance().saveTxAppId(this, txAppId);
        String localDictVersion = AccountManager.getInstance().getDictVersion(this);
        mRemoteDictVersion = version.getDictVersion();
        // Any mismatch with the stored version triggers a dictionary download. The stored version
        // changes only in getDictSuccess, so a failed download is retried on the next version
        // check.
        if (!StringUtils.equals(mRemoteDictVersion, localDictVersion)) {
            //获取字典版本
            mDictInfoPresenter.getDict(0);
        }
        String localDistrictVersion = AccountManager.getInstance().getDistrictVersion(this);
        mRemoteDistrictVersion = version.getDistrictVersion();
        if (!StringUtils.equals(mRemoteDistrictVersion, localDistrictVersion)) {
            //获取行政区域版本
            mChineseDistrictPresenter.getData();
        }
        //"isUpdate"字段为“No”时，不提示，此时可认为app版本已最新
        if (TextUtils.equals(version.getIsUpdate(), "No")) {
            return;
        }
        // The update dialog is skipped if the activity is already finishing when the reply
        // arrives.
        if (!isFinishing()) { //页面未结束时才弹出
            UpdateAppManager.showUpdateDialog(this, version);
        }
    }
    @Override
    public void getDataSuccess(List<Province> provinces) {
        // An empty list leaves the stored district version unchanged, so the next version check
        // requests the data again.
        if (CollectionUtils.isNotEmpty(provinces)) {
            AccountManager.getInstance().saveDistrictVersion(this, mRemoteDistrictVersion);
            DictUtils.saveDistrictList(this, provinces);
        }
    }

    @Override
    public void getDictSuccess(List<Dict> dict, int type) {
        // Unlike the district callback, this saves the data and the version without checking for
        // an empty list. The type argument is not used.
        DictUtils.saveDict(this, dict);
        AccountManager.getInstance().saveDictVersion(this, mRemoteDictVersion);
    }

    @Override
    public void getMsgInfoSuccess(MsgInfoRespEntity respEntity) {
    }

    @Override
    public void isContainUnReadMsg(ChatMsgEntity respEntity) {
        // Only "Y" and "N" change the application's unread flag. Any other value leaves the flag
        // as it was, but the sticky event below is still sent.
        switch (respEntity.getContainUnreadMsg()) {
            case "Y":
                mApplication.setUnRead(true);
                break;
            case "N":
                mApplication.setUnRead(false);
                break;
        }
        //有消息的tab角标显示
        EventBusUtils.sendStickyEvent(new BaseEvent<>(65318));
    }

    @Override
    public void getMsgNumSuccess(int msgNum) {
        setMessageNum(msgNum);
    }

    /**
     * 消息数量更新
     */
    private void setMessageNum(int msgNum) {
        //当应用处于后台时消息提示
        BadgeUtils.setCount(msgNum, this);
        //消息的tab角标显示
        mTabLists.get(1).setUnreadNum(msgNum);
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 1800 ms of the prompt finishes the activity. A slower one
            // shows the prompt again and restarts the 1800 ms window. The key is consumed in both
            // cases.
            if ((System.currentTimeMillis() - mExitTime) > 1800L) {
                toast(ResUtils.getText(R.string.str_again_exit));
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getSysMsgList(SystemMessageListEntity consultEntity, int pageIndex) {

    }

    @Override
    public void finishTreatmentSuccess() {

    }

    @Override
    public void getCenterSuccess(RecentContactDoctorEntity respEntity) {

    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work falls inside the
        // trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onStart() {
        // Reports the start to the application state monitor before the platform callback runs.
        // onStop below does the same for stops.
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

/*
 * Shows the message-centre list: a refreshable RecyclerView whose adapter holds ads, a latest
 * answer and a list of recent doctor contacts. Each reload starts in onRefresh, which turns the
 * spinner on and asks the MessagePresenter for the current patient's centre data. The presenter
 * replies through getCenterSuccess to fill the adapter and refreshComplete to stop the spinner.
 * The show*Page methods switch the StateLinearLayout between loading, empty, error, no-network and
 * success views. Pull-to-refresh, the error view's retry, initData and two event codes all go
 * through that same onRefresh, and tapping a row opens either the system-message screen or a text
 * chat with a doctor.
 */
package com.galnelor.fnc.ui.message;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.MsgCenterDataAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.response.ChatMsgEntity;
import com.galnelor.fnc.entity.response.MsgInfoRespEntity;
import com.galnelor.fnc.entity.response.RecentContactDoctor;
import com.galnelor.fnc.entity.response.RecentContactDoctorEntity;
import com.galnelor.fnc.entity.response.SystemMessageListEntity;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.MessageContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.MessagePresenter;
import com.galnelor.fnc.ui.chat.TreatChatActivity;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

public class MessageCenterActivity extends
    BaseMvpActivity<MessageContract.Presenter> implements MessageContract.View,
    SwipeRefreshLayout.OnRefreshListener, StateLinearLayout.onErrorRefreshListener {

  /**
   * Created in initView; initListener and getCenterSuccess dereference it, so both depend on
   * initView having run first.
   */
  private MsgCenterDataAdapter mDataAdapter;
  /**
   * Wraps mDataAdapter, and the list is given this wrapper rather than the inner adapter.
   */
  private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
  private static final String TAG = "TAGMessageCenterActivity";

  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.lurv)
  LuRecyclerView lurv;
  @BindView(R.id.swip)
  SwipeRefreshLayout swip;
  @BindView(R.id.sll)
  StateLinearLayout sll;

  @Override
  public MessageContract.Presenter initPresenter() {
    return new MessagePresenter(this);
  }

  /**
   * Only this one event code triggers a reload; any other code arriving here is ignored.
   */
  @Override
  protected void receiveEvent(BaseEvent event) {
    int code = event.getCode();
    if (code == 1044532) {
      onRefresh();
    }
  }

  @Override
  protected void receiveStickyEvent(BaseEvent event) {
    // Only this sticky event code causes a reload; others are ignored.
    if (event.getCode() == 65318) {
      onRefresh();
    }
  }

  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_comm_list;
  }

  @Override
  public void initView() {
    tvTitle.setText("消息中心");
    swip.setColorSchemeResources(R.color.colorPrimary);
    mDataAdapter = new MsgCenterDataAdapter(this);
    mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(mDataAdapter);
    lurv.addItemDecoration(new SpaceItemDecoration(0, 0, 0, 28));
    lurv.setLayoutManager(new LinearLayoutManager(this));
    lurv.setHasFixedSize(true);
    // The footer is removed before the wrapper is attached to the list.
    mLuRecyclerViewAdapter.removeFooterView();
    lurv.setAdapter(mLuRecyclerViewAdapter);
  }

  @Override
  public void initData() {
    onRefresh();
  }

  @Override
  public void initListener() {
    swip.setOnRefreshListener(this);
    sll.setonErrorRefreshListener(this);
    // type comes from the adapter: 1 opens the system-message screen, 2 opens a text chat with the
    // doctor at position, and any other value does nothing.
    mDataAdapter.setmOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position, int type) {
        LogUtils.d(TAG, "onItemClick: " + position + " " + type);
        switch (type) {
          case 1:
            launchActivity(SystemMsgActivity.class);
            break;
          case 2:
            // position is used directly as an index into getDataList, so for type 2 the adapter
            // must report it relative to the doctor list; an out-of-range value would throw here.
            RecentContactDoctor recentContactDoctor = mDataAdapter.getDataList().get(position);
            TreatChatActivity.startText(MessageCenterActivity.this,
                recentContactDoctor.getChat().getDoctorFlow(),
                recentContactDoctor.getDoctorName(), recentContactDoctor.getDoctorTitle(),
                recentContactDoctor.getImgUrl(), "", false);
            break;
          default:
            break;
        }
      }
    });
  }

  @Override
  public void getSysMsgList(SystemMessageListEntity result, int currentPage) {

  }

  @Override
  public void getMsgInfoSuccess(MsgInfoRespEntity result) {

  }

  @Override
  public void finishTreatmentSuccess() {

  }

  @Override
  public void isContainUnReadMsg(ChatMsgEntity result) {

  }

  @Override
  public void getMsgNumSuccess(int result) {

  }

  /**
   * swip is null once the binding's unbind has run, so a presenter callback arriving after
   * teardown just returns; the isRefreshing check skips a needless call.
   */
  @Override
  public void refreshComplete() {
    if (swip != null && swip.isRefreshing()) {
      swip.setRefreshing(false);
    }
  }

  /**
   * Turns the spinner on first, so reloads started by initData, events or retry look the same as a
   * user pull; it stays on until the presenter calls refreshComplete.
   */
  @Override
  public void onRefresh() {
    swip.setRefreshing(true);
    LogUtils.d(TAG, "onRefresh: ");
    // The request is keyed by the patient identifier that AccountManager returns for this context.
    mPresenter.getCenter(AccountManager.getInstance().getPatientFlow(this));
  }

  /**
   * Hands the three parts of the response to the adapter: ads and latest answer first, then the
   * doctor list.
   */
  @Override
  public void getCenterSuccess(RecentContactDoctorEntity result) {
    mDataAdapter.setAds(result.getAds());
    mDataAdapter.setLatestAnswer(result.getLatestAnswer());
    mDataAdapter.setDataList(result.getDoctorList());
  }

  /**
   * The binding class calls this no-argument form from the back button's listener; it just closes
   * the screen.
   */
  @OnClick(R.id.ibtn_left)
  public void onClick() {
    finish();
  }

  /**
   * A retry from the state layout's error view reuses the normal refresh path.
   */
  @Override
  public void onErrorRefresh() {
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
  public NBSTraceUnit _nbs_trace;

  /**
   * Tracing starts before super.onCreate so the trace covers the base activity's setup, with the
   * end marker placed after it.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * This and the following lifecycle overrides only bracket the superclass call with
   * instrumentation hooks and change no behaviour of the screen.
   */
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
    NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  /**
   * The stop is reported before calling super, and unlike the other hooks there is no end marker.
   */
  @Override
  protected void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
    super.onStop();
  }
}

/*
 * Shows the patients linked to the logged-in account in a swipe-to-refresh list and lets the user
 * add one, or view, edit, delete or show the health card image of one. initData checks the login
 * through AccountManager. When the user is logged in, it stores the account's patient flow and
 * calls onRefresh, which turns on the spinner and asks the presenter for the list. The presenter
 * answers through the PatientLinkContract.View callbacks: the list goes to the adapter,
 * refreshComplete stops the spinner, and the show*Page methods switch the StateLinearLayout
 * between empty, error, no-network and success states. Events on the event bus run initData again,
 * and the lifecycle overrides wrap their super calls with NBS tracing.
 */
package com.galnelor.fnc.ui.my;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.LinkPatientAdapter;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.base.BaseMvpActivity;
import com.galnelor.fnc.entity.event.LoginStatusEvent;
import com.galnelor.fnc.entity.request.SavePatientLinkReqParam;
import com.galnelor.fnc.entity.response.PatientLink;
import com.galnelor.fnc.interfaces.contract.PatientLinkContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.PatientLinkPresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.util.DisplayUtils;
import com.galnelor.fnc.util.ImageLoadUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

public class LinkPatientListActivity extends BaseMvpActivity<PatientLinkPresenter> implements
    PatientLinkContract.View, LinkPatientAdapter.OnItemClickListener,SwipeRefreshLayout.OnRefreshListener,StateLinearLayout.onErrorRefreshListener{


  /**
   * The log tag is the literal prefix "TAG" followed by the simple class name.
   */
  private static final String TAG = "TAG"+LinkPatientListActivity.class.getSimpleName();
  public NBSTraceUnit _nbs_trace;
  @BindView(R.id.ibtn_left)
  ImageButton mIbtnLeft;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.rv_link_patient)
  RecyclerView mLrvLinkPatient;
  @BindView(R.id.btn_add_link_patient)
  Button mBtnAddLinkPatient;
  @BindView(R.id.sll)
  StateLinearLayout mSll;
  @BindView(R.id.srl)
  SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Created in initView. Its data list is what onItemClick indexes by position, so it must hold
   * the same rows the RecyclerView shows.
   */
  private LinkPatientAdapter mLinkPatientAdapter;
  /**
   * Set only in initData from AccountManager, and passed to every list request; it stays null
   * until initData runs while the user is logged in.
   */
  private String mPatientFlow;
  @Override
  protected boolean isRegisterEventBus() {
    return true;
  }

  /**
   * Only the two codes below trigger a reload; any other code, and any login status other than 1,
   * is ignored.
   */
  @Override
  protected void receiveEvent(BaseEvent baseEvent) {
    switch (baseEvent.getCode()){
      // login status changed
      case 65281:
        // The cast assumes every event with this code carries a LoginStatusEvent.
        LoginStatusEvent data = (LoginStatusEvent) baseEvent.getData();
  if (data.getStatus()==1){
      initData();
  }
        break;
      // linked patient list changed
      case 65289:
  initData();
  break;
    }
  }
  @Override
  public int getLayoutId() {
    return R.layout.activity_link_patient_list;
  }

  @Override
  public PatientLinkPresenter initPresenter() {
    return new PatientLinkPresenter(this);
  }

  @Override
  public void initView() {
  mTvTitle.setText(getString(R.string.link_patient_list));
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
  mLinkPatientAdapter = new LinkPatientAdapter(LinkPatientListActivity.this);
    mLinkPatientAdapter.setOnItemClickListener(LinkPatientListActivity.this);
  // The layout manager and adapter are set here, before initData can deliver rows through
  // getPatientLinkListSuccess.
  mLrvLinkPatient.setLayoutManager(new LinearLayoutManager(LinkPatientListActivity.this));
    mLrvLinkPatient.addItemDecoration(new SpaceItemDecoration(0,0,0,28));
    mLrvLinkPatient.setAdapter(mLinkPatientAdapter);
  }

  /**
   * When the user is not logged in, this opens the login screen but leaves this activity open with
   * its current list; a later login event with status 1 calls this method again.
   */
  @Override
  public void initData() {
    LogUtils.d(TAG, "initData: " );
    AccountManager instance = AccountManager.getInstance();
    if (instance.isLogin(this)){
      mPatientFlow = instance.getPatientFlow(this);
      onRefresh();
    }else {
      launchActivity(VerifyCodeLoginActivity.class);
    }
  }

  @Override
  public void initListener() {
    mSwipeRefreshLayout.setOnRefreshListener(this);
  }

  /**
   * setDataList replaces the adapter's rows with the returned list.
   */
  @Override
  public void getPatientLinkListSuccess(List<PatientLink> patientLinkList) {
  mLinkPatientAdapter.setDataList(patientLinkList);
  }

  /**
   * After a delete the whole list is fetched again rather than one row being removed, so adapter
   * positions match the server's list.
   */
  @Override
  public void delPatientLinkSuccess(){
  onRefresh();
  }

  /**
   * The binding class wires exactly these two ids to this method; the back button closes the
   * screen, and the add button opens LinkPatientActivity in mode 1 with no patient.
   */
  @OnClick({R.id.ibtn_left, R.id.btn_add_link_patient})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ibtn_left:
        finish();
        break;
      case R.id.btn_add_link_patient:
        // 1: add
        LinkPatientActivity.start(this,1);
        break;
    }
  }
  /**
   * type selects the action the adapter reports for the row at position: 1 detail, 2 edit, 3
   * delete, 4 health card image; any other value does nothing.
   */
  @Override
  public void onItemClick(View view, int position,int type) {
    PatientLink patientLink = mLinkPatientAdapter.getDataList().get(position);
       switch (type){
         case 1:
           // 3: detail
           LinkPatientActivity.start(this,3,patientLink);

           break;
         case 2:
           // 2: edit
           LinkPatientActivity.start(this,2,patientLink);
           break;
         case 3:
           // Cancel only closes the dialog. Confirm builds the delete request from the account's
           // patient flow, read again from AccountManager, and the row's link flow; success comes
           // back through delPatientLinkSuccess.
           new AlertDialog.Builder(this)
               .setTitle(ResUtils.getText(R.string.str_tip))
               .setMessage(ResUtils.getText(R.string.confirm_delete_link_patient))
               .setNegativeButton(ResUtils.getText(R.string.str_cancel),null)
               .setPositiveButton(ResUtils.getText(R.string.str_confirm), new DialogInterface.OnClickListener() {
                 @Override
                 public void onClick(DialogInterface dialogInterface, int i) {
                   SavePatientLinkReqParam savePatientLinkReqParam = new SavePatientLinkReqParam();
                   savePatientLinkReqParam.setPatientFlow(AccountManager.getInstance().getPatientFlow(LinkPatientListActivity.this));
                   savePatientLinkReqParam.setPatientLinkFlow(patientLink.getPatientLinkFlow());
mPresenter.delPatientLink(savePatientLinkReqParam);
                 }
               }).show();

           break;
         case 4:
           // The health card image is loaded into the dialog's ImageView, with img_default as the
           // placeholder.
           View view1 = View.inflate(this, R.layout.dialog_qr_code, null);
           ImageView qrCodeIv = view1.findViewById(R.id.iv_qr_code);
           ImageLoadUtils.loadImageFitCenter(this,patientLink.getHealthCardImg(),qrCodeIv, R.mipmap.img_default);
           AlertDialog show = new AlertDialog.Builder(this)
               .setView(view1)
               .show();
           Window window = show.getWindow();

           // The window is sized after show() to a 300 dp square converted to pixels; getWindow
           // can return null, hence the check.
           int qrSize = DisplayUtils.dp2px(300f);
if (window !=null){
  window.setLayout(qrSize,qrSize);
}

           break;
       }
  }

  /**
   * Required by PatientLinkContract.View but not used on this screen.
   */
  @Override
  public void savePatientLinkSuccess(PatientLink patientLink){

  }
  @Override
  public void judgePatientLinkInfoSuccess(boolean boo){
  }

  /**
   * Shared by the swipe gesture, the error-page retry, delete success and initData. It turns the
   * spinner on itself because the calls made from code do not start it.
   */
  @Override
  public void  onRefresh(){
    mSwipeRefreshLayout.setRefreshing(true);
    mPresenter.getPatientLinkList(mPatientFlow);
  }

  /**
   * The presenter calls this when a request ends, and it turns the spinner off only if it is
   * showing.
   */
  @Override
  public void refreshComplete() {
    //下拉刷新时，停止刷新
    if (null != mSwipeRefreshLayout && mSwipeRefreshLayout.isRefreshing()) {
      mSwipeRefreshLayout.setRefreshing(false);
    }
  }

  /**
   * Retry from the StateLinearLayout error page runs the same reload as a swipe.
   */
  @Override
  public void onErrorRefresh() {
    onRefresh();
  }

  @Override
  public void showLoadingPage() {
    super.showLoadingPage();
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
  public void showProgress(String msg) {
    super.showProgress(msg);
  }
  @Override
  public void dismissProgress() {
    super.dismissProgress();
  }

  /**
   * Tracing starts before super.onCreate, so the base class's view and data setup falls inside the
   * traced span.
   */
  @Override
  protected void onCreate(Bundle bundle) {
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(bundle);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  /**
   * The key press is recorded, then handled normally by the superclass.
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

  /**
   * The start and stop callbacks report to the NBS application state monitor rather than the
   * per-activity begin/end calls used above.
   */
  @Override
  protected void onStart() {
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

/*
 * Shows one of two lists on a single screen, chosen in initData by whether an item-flows extra was
 * passed. With none, it lists the patient's delivery addresses with add, edit, delete and
 * set-default actions. With one, it asks for location permission and lists drug stores fetched for
 * the recipe, items, pay type and coordinates. Intent extras from the start helpers are copied
 * into fields and passed to DeliveryAddrPresenter or DrugStorePresenter, whose view callbacks fill
 * the matching adapter and drive the swipe spinner and the state layout. Pull-to-refresh, the
 * error-page retry, event code 65299, and a successful delete or set-default all reload through
 * onRefresh; in select mode a tapped address or store is posted as a SelectAddressEvent and the
 * screen closes.
 */
package com.galnelor.fnc.ui.my;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.galnelor.fnc.R;
import com.galnelor.fnc.adpter.DrugStoreAdapter;
import com.galnelor.fnc.adpter.ReceiverAddressAdapter;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.common.MyApplication;
import com.galnelor.fnc.entity.event.SelectAddressEvent;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.entity.response.MedicineShop;
import com.galnelor.fnc.interfaces.OnItemClickListener;
import com.galnelor.fnc.interfaces.contract.DeliveryAddrContract;
import com.galnelor.fnc.interfaces.contract.DrugStoreContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.DeliveryAddrPresenter;
import com.galnelor.fnc.presenter.DrugStorePresenter;
import com.galnelor.fnc.ui.account.VerifyCodeLoginActivity;
import com.galnelor.fnc.util.AMapLocationUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.LocationUtils;
import com.galnelor.fnc.util.LogUtils;
import com.galnelor.fnc.util.PermissionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.galnelor.fnc.widget.SpaceItemDecoration;
import com.galnelor.fnc.widget.StateLinearLayout;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 规划统一了收货地址列表和地址选择列表
 */
public class ReceiverAddressListActivity extends BaseActivity implements DeliveryAddrContract.View,
    AMapLocationUtils.MyLocationListener, DrugStoreContract.View, SwipeRefreshLayout.OnRefreshListener,
    StateLinearLayout.onErrorRefreshListener {

  /**
   * Tag for the debug logs written by the store loaders and by the location result callback.
   */
  private static final String TAG = "TAGReceiverAddressListActivity";
  /**
   * 用于显示收货地址
   */
  public static final int FLAG_SHOW = 2;
  /**
   * 用于选择地址
   */
  public static final int FLAG_SELECT = 1;

  /**
   * Source retention makes this a lint-time check only; at runtime mJumpFlag falls back to 0,
   * which matches neither value, when the extra is missing.
   */
  @IntDef({FLAG_SHOW, FLAG_SELECT})
  @Retention(RetentionPolicy.SOURCE)
  public @interface AddressListJumpFlag {

  }

  /**
   * Extra keys written by the start helpers and read back in initData; only the six-argument start
   * writes KEY_REGISTER_FLOW.
   */
  public static final String KEY_JUMP_FLAG = "jumpFlag";
  public static final String KEY_RECIPE_FLOW = "recipeFlow";
  public static final String KEY_ITEM_FLOWS = "itemFlows";
  public static final String KEY_REGISTER_FLOW = "registerFlow";
  public static final String KEY_PAY_TYPEID = "payTypeId";
  public NBSTraceUnit _nbs_trace;
  /**
   * Views bound by ButterKnife; they are usable from initView onward, which the base class calls.
   */
  @BindView(R.id.ibtn_right)
  ImageButton mIbtnRight;
  @BindView(R.id.sll)
  StateLinearLayout mSll;
  @BindView(R.id.rv_receiver_address)
  RecyclerView mRvReceiverAddress;
  @BindView(R.id.btn_add_address)
  Button mBtnAddAddress;
  @BindView(R.id.srl)
  SwipeRefreshLayout mSrl;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  /**
   * Both presenters are created in initBasePresenter whichever mode is shown, and both are
   * detached in onDestroy.
   */
  private DeliveryAddrPresenter mDeliveryAddrPresenter;
  private ReceiverAddressAdapter mReceiverAddressAdapter;
  private String mPatientFlow;
  /**
   * Only FLAG_SELECT changes behaviour: with it, tapping an address (action 1) or a store posts
   * the choice and finishes; with any other value those taps do nothing.
   */
  private int mJumpFlag;
  private String mRecipeFlow;
  private String mItemFlows;
  private String mPayTypeId;

  /**
   * Seeded from LocationUtils' public fields when the activity object is built, turned into text
   * by string concatenation, and overwritten by loadDrugStoreAddr() before each store reload.
   */
  private String mLongitude = "" + LocationUtils.getInstance().longitude;
  private String mLatitude = "" + LocationUtils.getInstance().latitude;
  private DrugStorePresenter mDrugStorePresenter;
  private DrugStoreAdapter mDrugStoreAdapter;
  /**
   * Null unless the six-argument start was used; unlike recipe flow and pay type it is passed on
   * without strSafe.
   */
  private String mRegisterFlow;

  /**
   * 定位所需权限
   */
  protected String[] needPermissions = {
      Manifest.permission.ACCESS_COARSE_LOCATION,
      Manifest.permission.ACCESS_FINE_LOCATION
  };

  /**
   * Omits the register flow, so initData reads null for it.
   */
  public static void start(Context context, int jumpFlag, String recipeFlow, String itemFlows,
      String payTypeId) {
    Intent starter = new Intent(context, ReceiverAddressListActivity.class);
    starter.putExtra(KEY_JUMP_FLAG, jumpFlag);
    starter.putExtra(KEY_RECIPE_FLOW, recipeFlow);
    starter.putExtra(KEY_PAY_TYPEID, payTypeId);
    starter.putExtra(KEY_ITEM_FLOWS, itemFlows);
    context.startActivity(starter);
  }

  /**
   * 跳转选择收货地址页，传递处方流水号、项目流水号、支付方式id、挂号流水号
   */
  public static void start(Context context, int jumpFlag, String recipeFlow, String itemFlows,
      String payTypeId, String registerFlow) {
    Intent starter = new Intent(context, ReceiverAddressListActivity.class);
    starter.putExtra(KEY_JUMP_FLAG, jumpFlag);
    starter.putExtra(KEY_RECIPE_FLOW, recipeFlow);
    starter.putExtra(KEY_PAY_TYPEID, payTypeId);
    starter.putExtra(KEY_ITEM_FLOWS, itemFlows);
    starter.putExtra(KEY_REGISTER_FLOW, registerFlow);
    context.startActivity(starter);
  }

  /**
   * 跳转查看，不获取药品信息
   */
  public static void start(Context context, int jumpFlag) {
    // With no item flows, initData picks the address list; passing FLAG_SELECT here makes a tap on
    // an address pick it and close the screen.
    Intent starter = new Intent(context, ReceiverAddressListActivity.class);
    starter.putExtra(KEY_JUMP_FLAG, jumpFlag);
    context.startActivity(starter);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_receiver_address;
  }

  @Override
  protected boolean isRegisterEventBus() {
    // Registering with the event bus is what lets receiveEvent see code 65299.
    return true;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 从定位服务设置页返回
    if (requestCode == 65284) {
      // 65284 is the same request code result() passes to startActivityForResult; location
      // restarts only while the AMap switch is on, otherwise coming back from settings reloads
      // nothing.
      if (AccountManager.getInstance().isAmapSwitch()) {
        AMapLocationUtils.startLocation();
      }
    }
  }

  @Override
  public void initBasePresenter() {
    mDeliveryAddrPresenter = new DeliveryAddrPresenter(this);
    mDrugStorePresenter = new DrugStorePresenter(this);
  }

  @Override
  protected void receiveEvent(BaseEvent event) {
    super.receiveEvent(event);
    switch (event.getCode()) {
      // Reloads whichever list the current mode shows; other codes are left to the base class.
      case 65299:
        onRefresh();
        break;
    }
  }

  @Override
  public void initView() {
    //初始化选择地址/收货地址展示列表
    mIbtnRight.setVisibility(View.VISIBLE);
    mSrl.setColorSchemeResources(R.color.colorPrimary);
    mRvReceiverAddress.setLayoutManager(new LinearLayoutManager(this));
    mRvReceiverAddress.addItemDecoration(new SpaceItemDecoration(0, 0, 0,
        28));
    // Both adapters are built up front, but initData attaches only one, depending on the mode.
    mReceiverAddressAdapter = new ReceiverAddressAdapter(this);
    mDrugStoreAdapter = new DrugStoreAdapter(this);
    mRvReceiverAddress.setHasFixedSize(true);
  }


  @Override
  public void initData() {
    // A logged-out user gets the login screen, and no extras are read and no list is loaded.
    if (AccountManager.getInstance().isLogin(this)) {
      Intent intent = getIntent();
      // Absent extras leave the string fields null and the jump flag at 0.
      if (intent != null) {
        mItemFlows = intent.getStringExtra(KEY_ITEM_FLOWS);
        mJumpFlag = intent.getIntExtra(KEY_JUMP_FLAG, 0);
        mRecipeFlow = intent.getStringExtra(KEY_RECIPE_FLOW);
        mPayTypeId = intent.getStringExtra(KEY_PAY_TYPEID);
        mRegisterFlow = intent.getStringExtra(KEY_REGISTER_FLOW);
      }
      // The patient flow read here is sent with every address and store request.
      mPatientFlow = AccountManager.getInstance().getPatientFlow(this);

      // The jump flag plays no part in choosing the mode; an empty or null item-flows value alone
      // selects the address list.
      if (TextUtils.isEmpty(mItemFlows)) {//如果项目流水号为空，则为地址查看列表
        mTvTitle.setText(getString(R.string.receipt_goods_address));
        mBtnAddAddress.setVisibility(View.VISIBLE);
        mRvReceiverAddress.setAdapter(mReceiverAddressAdapter);
        //获取地址列表
        loadDeliveryAddr();
      } else {//需要进行选择地址
        mTvTitle.setText(getString(R.string.self_address));
        mBtnAddAddress.setVisibility(View.GONE);
        mRvReceiverAddress.setAdapter(mDrugStoreAdapter);

        // Asks for both location permissions with request code 1. When granted and AMap is
        // allowed, the store list is loaded later from result(); otherwise coordinates come from
        // LocationUtils.getLngAndLat.
        PermissionUtils.getInstance().request(this, new PermissionUtils.RequestCallBack() {
          @Override
          public void granted() {
            if (AccountManager.getInstance().isAmapSwitch()) {
              //允许调用高德地图，申请定位
              AMapLocationUtils.init(ReceiverAddressListActivity.this);
              AMapLocationUtils.getLocation(ReceiverAddressListActivity.this);
            } else {
              //从本地获取最后一个位置
              LocationUtils.LngAndLat lngAndLat = LocationUtils.getInstance()
                  .getLngAndLat(ReceiverAddressListActivity.this);
              // Recipe flow and pay type go through strSafe, while item flows and register flow
              // are passed as they are.
              loadDrugStoreAddr(mPatientFlow, StringUtils.strSafe(mRecipeFlow),
                  mItemFlows, StringUtils.strSafe(mPayTypeId), lngAndLat.getLongitude() + "",
                  lngAndLat.getLatitude() + "", mRegisterFlow);
            }
          }

          // This first-load denied path reads LocationUtils' raw longitude and latitude fields,
          // whereas a denied refresh goes through getLngAndLat.
          @Override
          public void denied(List<String> deniedPermisson) {
            //如果禁止定位权限，请求后台
            loadDrugStoreAddr(mPatientFlow, StringUtils.strSafe(mRecipeFlow),
                mItemFlows, StringUtils.strSafe(mPayTypeId), LocationUtils.getInstance().longitude + "",
                LocationUtils.getInstance().latitude + "" , mRegisterFlow);
          }
        }, 1, needPermissions);
      }
    } else {
      launchActivity(VerifyCodeLoginActivity.class);
    }
  }

  /**
   * 加载地址列表
   */
  private void loadDeliveryAddr() {
    // The spinner appears at once, and the request is posted 320 ms later on the application
    // handler; only refreshComplete turns it off again.
    mSrl.setRefreshing(true);
    MyApplication.getMyAppHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        // mPatientFlow is read when the runnable runs, not when it is posted.
        mDeliveryAddrPresenter.getDeliveryAddrList(mPatientFlow);
      }
    }, 320);
  }

  /**
   * 请求药店列表
   */
  private void loadDrugStoreAddr(String patientFlow, String recipeFlow, String itemFlows,
      String payTypeId, String longitude, String latitude, String registerFlow) {
    // The log line covers every argument except registerFlow.
    LogUtils.d(TAG, "loadDrugStoreAddr patientFlow = [" + patientFlow + "], recipeFlow = ["
        + recipeFlow + "], itemFlows = [" + itemFlows + "], payTypeId = [" + payTypeId
        + "], longitude = [" + longitude + "], latitude = [" + latitude + "]");
    mSrl.setRefreshing(true);
    // Same 320 ms delay as the address loader; the arguments are captured by the runnable as
    // effectively final values.
    MyApplication.getMyAppHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mDrugStorePresenter
            .getDrugStoreList(patientFlow, recipeFlow, itemFlows, payTypeId, longitude, latitude, registerFlow);
      }
    }, 320);
  }

  private void loadDrugStoreAddr(String patientFlow, String recipeFlow, String itemFlows,
      String payTypeId, String longitude, String latitude) {
    LogUtils.d(TAG, "loadDrugStoreAddr patientFlow = [" + patientFlow + "], recipeFlow = ["
        + recipeFlow + "], itemFlows = [" + itemFlows + "], payTypeId = [" + payTypeId
        + "], longitude = [" + longitude + "], latitude = [" + latitude + "]");
    mSrl.setRefreshing(true);
    MyApplication.getMyAppHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        mDrugStorePresenter
            .getDrugStoreList(patientFlow, recipeFlow, itemFlows, payTypeId, longitude, latitude);
      }
    }, 320);
  }

  @Override
  public void initListener() {
    // A pull on the spinner and a retry on the error page both end in onRefresh.
    mSrl.setOnRefreshListener(this);
    mSll.setonErrorRefreshListener(this);

    mReceiverAddressAdapter.setOnItemClickListener(
        new ReceiverAddressAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(View view, final int position, int action) {
            // The item is looked up by position in the adapter's current data; the action code
            // then picks select (1), edit (2), delete (3) or set default (4).
            DeliveryAddr deliveryAddr = mReceiverAddressAdapter.getDataList().get(position);
            switch (action) {
              case 1:
                if (mJumpFlag == FLAG_SELECT) {
                  //选择收货地址
                  SelectAddressEvent selectAddressEvent = new SelectAddressEvent(1);
                  selectAddressEvent.setDeliveryAddr(deliveryAddr);
                  EventBusUtils.sendEvent(
                      new BaseEvent<SelectAddressEvent>(65305,
                          selectAddressEvent));

                  // The screen closes only after a selection in select mode.
                  finish();
                }
                break;
              case 2:
                //编辑地址
                ReceiverAddressActivity.start(ReceiverAddressListActivity.this, 2,
                    mReceiverAddressAdapter.getDataList().get(position));
                break;
              case 3:
                //删除地址
                new AlertDialog.Builder(ReceiverAddressListActivity.this)
                    .setCancelable(false)
                    .setTitle(ResUtils.getText(R.string.str_tip))
                    .setMessage(ResUtils.getText(R.string.wether_confirm_delete_the_receiving_address))
                    .setNegativeButton(ResUtils.getText(R.string.str_cancel), null)
                    .setPositiveButton(ResUtils.getText(R.string.str_confirm),
                        new DialogInterface.OnClickListener() {
                          @Override
                          public void onClick(DialogInterface dialog, int which) {
                            // The delete request is built only when the user confirms. The dialog
                            // cannot be cancelled, so one button must be pressed, and Cancel has
                            // no listener, so it just dismisses.
                            HarvestParam param = new HarvestParam();
                            param.setPatientFlow(mPatientFlow);
                            param.setHarvestFlow(
                                mReceiverAddressAdapter.getDataList().get(position).getHarvestFlow());
                            // On success delSuccess runs, which reloads the list through
                            // onRefresh.
                            mDeliveryAddrPresenter.delHarvest(param);
                          }
                        }).show();
                break;
              case 4://设为默认地址
                // Setting a default is sent straight away, with no confirmation dialog.
                HarvestParam param = new HarvestParam();
                param.setPatientFlow(mPatientFlow);
                param.setHarvestFlow(
                    mReceiverAddressAdapter.getDataList().get(position).getHarvestFlow());
                // On success setDefaultSuccess reloads the list.
                mDeliveryAddrPresenter.setDefaultHarvest(param);
                break;
            }
          }
        });
    // Store taps ignore viewType and only act in select mode.
    mDrugStoreAdapter.setmOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position, int viewType) {
        //发送药店数据
        MedicineShop medicineShop = mDrugStoreAdapter.getDataList().get(position);
        if (mJumpFlag == FLAG_SELECT) {
          //选择药店
          SelectAddressEvent selectAddressEvent = new SelectAddressEvent(2);
          selectAddressEvent.setMedicineShop(medicineShop);
          EventBusUtils.sendEvent(
              new BaseEvent<SelectAddressEvent>(65305,
                  selectAddressEvent));
          finish();
        }
      }
    });
  }

  @OnClick({R.id.ibtn_left, R.id.ibtn_right, R.id.btn_add_address})
  public void onClick(View view) {
    // The click body runs between the instrumentation enter and exit calls; finish() only
    // schedules closing, so the exit call still runs.
    NBSActionInstrumentation.onClickEventEnter(view, this);
    switch (view.getId()) {
      case R.id.ibtn_left:
        //返回
        finish();
        break;
      case R.id.btn_add_address:
        //添加新地址
        ReceiverAddressActivity.start(this, 1);
        break;
    }
    NBSActionInstrumentation.onClickEventExit();
  }

  @Override
  public void addOrModHarvestSuccess(String harvestFlow) {

  }

  /**
   * 加载药店列表
   */
  private void loadDrugStoreAddr() {
    // Fresh coordinates are read on each call and kept in the fields, which serve only as
    // arguments for this request.
    LocationUtils.LngAndLat lngAndLat = LocationUtils.getInstance().getLngAndLat(this);
    mLatitude = lngAndLat.getLatitude() + "";
    mLongitude = lngAndLat.getLongitude() + "";
    loadDrugStoreAddr(mPatientFlow, StringUtils.strSafe(mRecipeFlow),
        mItemFlows, StringUtils.strSafe(mPayTypeId), mLongitude, mLatitude , mRegisterFlow);
  }

  /**
   * The error page's retry behaves exactly like a pull-to-refresh.
   */
  @Override
  public void onErrorRefresh() {
    onRefresh();
  }


  @Override
  public void onRefresh() {
    // Same mode test as initData, here through StringUtils.isEmpty.
    if (StringUtils.isEmpty(mItemFlows)) {
      loadDeliveryAddr();
    } else {
      PermissionUtils.getInstance().request(this, new PermissionUtils.RequestCallBack() {
        @Override
        public void granted() {
          // On refresh with permission granted, location goes through AMap when the switch allows
          // it, and result() then triggers the store reload. Otherwise local coordinates are used.
          if (AccountManager.getInstance().isAmapSwitch()) {
            AMapLocationUtils.init(ReceiverAddressListActivity.this);
            AMapLocationUtils.getLocation(ReceiverAddressListActivity.this);
          } else {
            loadDrugStoreAddr();
          }
        }

        // A denied refresh takes its coordinates from getLngAndLat through loadDrugStoreAddr().
        @Override
        public void denied(List<String> deniedPermisson) {
          //如果禁止定位权限，请求后台
          loadDrugStoreAddr();
        }
      }, 1, needPermissions);
    }

  }

  @Override
  public void getDrugStoreListSuccess(List<MedicineShop> medicineShopList) {
    // Replaces the whole store list with the presenter's result.
    mDrugStoreAdapter.setDataList(medicineShopList);
  }

  @Override
  public void refreshDrugStoreComplete() {
    // Clears the spinner set by the store loader; the address side uses refreshComplete for the
    // same job.
    mSrl.setRefreshing(false);
  }

  @Override
  public void showNoDrugStore() {
    // The empty view for stores carries a drug-store image, while showEmptyPage uses the layout's
    // default.
    mSll.showEmpty(R.mipmap.img_drugstore);
  }

  @Override
  public void getAddressListSuccess(List<DeliveryAddr> deliveryAddrList) {
    mReceiverAddressAdapter.setDataList(deliveryAddrList);
  }

  @Override
  public void setDefaultSuccess() {
    // Reloads the list so the new default shows.
    onRefresh();
  }

  @Override
  public void delSuccess() {
    onRefresh();
  }

  @Override
  public void refreshComplete() {
    mSrl.setRefreshing(false);
  }

  @Override
  public void result(AMapLocation location, int errorCode) {
    LogUtils.d(TAG, "result: " + location);
    if (location == null) {
      if (errorCode == 12) {
        //定位失败，引导去开启定位服务
        new AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(ResUtils.getText(R.string.str_tip))
            .setMessage("未打开定位服务，去开启！")
            .setNegativeButton(ResUtils.getText(R.string.str_cancel),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    // Declining still loads stores, using the locally stored coordinates.
                    loadDrugStoreAddr();
                  }
                })
            .setPositiveButton(ResUtils.getText(R.string.str_confirm),
                new DialogInterface.OnClickListener() {
                  @Override
                  public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(
                        Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Stores are not reloaded here; onActivityResult restarts location on return
                    // with this same request code.
                    startActivityForResult(intent,
                        65284);
                  }
                }).show();
      } else {
        loadDrugStoreAddr();
      }
    } else {
      loadDrugStoreAddr();
    }
  }

  @Override
  public void showProgress(String msg) {
    showLoadingDialog("");
  }

  @Override
  public void dismissProgress() {
    dismissLoadingDialog();
  }

  /**
   * The state-page callbacks each map one to one onto the matching StateLinearLayout view.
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

  @Override
  protected void onDestroy() {
    // After the base teardown, both presenters are detached and the AMap location helper is
    // destroyed.
    super.onDestroy();
    if (mDeliveryAddrPresenter != null) {
      mDeliveryAddrPresenter.detach();
    }
    if (mDrugStorePresenter != null) {
      mDrugStorePresenter.detach();
    }
    AMapLocationUtils.destroy();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Tracing starts before super.onCreate and the end mark follows it, so the base class's
    // creation work falls between them.
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The key is reported to instrumentation, then handled normally.
    NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  @Override
  protected void onRestart() {
    // As in onResume and onStart, the begin and end marks bracket the super call; onStop records
    // only the stop before calling super.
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

/*
 * Adds or edits one delivery address: the static start methods put a mode flag, and in edit mode a
 * DeliveryAddr, into the intent, and initData fills the form from one of two sources. In add mode
 * it asks for location permission and lets result() prefill the province, city and district from
 * the AMap fix; in edit mode it copies every field of the passed address. The region picker uses
 * the province tree cached by DictUtils, or fetches it through ChineseDistrictPresenter, whose
 * getDataSuccess caches the tree and then opens the picker. The m-prefixed fields are the shared
 * form state: on save the click handler copies them into a HarvestParam for DeliveryAddrPresenter,
 * and addOrModHarvestSuccess posts an event and closes the screen.
 */
package com.galnelor.fnc.ui.my;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galnelor.fnc.R;
import com.galnelor.fnc.base.BaseActivity;
import com.galnelor.fnc.base.BaseEvent;
import com.galnelor.fnc.entity.request.HarvestParam;
import com.galnelor.fnc.entity.response.City;
import com.galnelor.fnc.entity.response.DeliveryAddr;
import com.galnelor.fnc.entity.response.District;
import com.galnelor.fnc.entity.response.Province;
import com.galnelor.fnc.interfaces.contract.ChineseDistrictContract;
import com.galnelor.fnc.interfaces.contract.DeliveryAddrContract;
import com.galnelor.fnc.manager.AccountManager;
import com.galnelor.fnc.presenter.ChineseDistrictPresenter;
import com.galnelor.fnc.presenter.DeliveryAddrPresenter;
import com.galnelor.fnc.util.AMapLocationUtils;
import com.galnelor.fnc.util.CollectionUtils;
import com.galnelor.fnc.util.DictUtils;
import com.galnelor.fnc.util.EventBusUtils;
import com.galnelor.fnc.util.PermissionUtils;
import com.galnelor.fnc.util.ResUtils;
import com.galnelor.fnc.util.StringUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑/新增收货地址
 */
public class ReceiverAddressActivity extends BaseActivity implements AMapLocationUtils.MyLocationListener, ChineseDistrictContract.View,
        DeliveryAddrContract.View {

    private static final String TAG = "TAG" + ReceiverAddressActivity.class.getSimpleName();
    private static final int MSG_LOAD_DATA = 0xFF01;
    private static final int MSG_LOAD_SUCCESS = 0xFF02;

    /**
     * Intent extra keys; initData reads both back, the address only in edit mode.
     */
    public static final String KEY_JUMP_FLAG = "jumpFlag";
    public static final String KEY_DELIVERYADDR = "deliveryAddr";

    /**
     * Mode values checked by the switch in initData; any other value, including the default 0 when
     * the extra is missing, runs neither branch.
     */
    public static final int FLAG_ADD = 0x1;
    public static final int FLAG_EDIT = 0x2;

    public NBSTraceUnit _nbs_trace;

    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.et_receiving_name)
    EditText mEtReceivingName;//收货人姓名
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.et_receiving_phone)
    EditText mEtReceivingPhone;//手机
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.tv_receiving_area)
    TextView mTvReceivingArea;//收货人的地区(省市区)
    @SuppressWarnings("FieldCanBeLocal")
    @BindView(R.id.et_receiver_detail_address)
    EditText mEtReceiverDetailAddress;//详细地址
    @BindView(R.id.btn_receiving_addr_save)
    Button mBtnReceivingAddrSave;//保存
    @BindView(R.id.tv_address_length)
    TextView mTvLength;//输入长度
    /**
     * Hidden in edit mode, so an edited address keeps the default flag it arrived with.
     */
    @BindView(R.id.cb_set_default)
    CheckBox mCbSetDefault;
    @BindView(R.id.ibtn_left)
    ImageButton mIbtnLeft;//返回
    @BindView(R.id.tv_title)
    TextView mTvTitle;//标题
    @BindView(R.id.ibtn_right)
    ImageButton mIbtnRight;
    @BindView(R.id.ll_select_area)
    LinearLayout mLlSelectArea;//选择区域

    /**
     * Also decides on save whether the harvest flow id is put on the request.
     */
    private int mJumpFlag;
    /**
     * Form state sent on save. The region fields can be set by the edit data, by the location
     * result or by the picker, and the last writer wins.
     */
    private String mPatientFlow;
    private String mHarvestFlow;
    private String mHarvestName;
    private String mMobilePhone;
    private String mProvinceId;
    private String mProvinceName;
    private String mCityId;
    private String mCityName;
    private String mDistrictId;//地区编码 String
    private String mDistrictName;
    private String mDetailedAddress;
    /**
     * Written only by the edit data and the checkbox listener, so in add mode it stays null until
     * the box is toggled and is sent that way.
     */
    private String mDefaultFlag;


    private HarvestParam mHarvestParam;
    private DeliveryAddrPresenter mDeliveryAddrPresenter;
    private DeliveryAddr mDeliveryAddr;
    private List<Province> mProvinceList;
    /**
     * Parallel to mProvinceList by index: mCityList.get(p) holds the cities of province p, and
     * mDistrictList.get(p).get(c) holds the districts of city c.
     */
    private List<List<City>> mCityList;//  二级列表
    private List<List<List<District>>> mDistrictList;//三级联动列表

    /**
     * Picker start indices, found by showLocationDistrict from the current ids; each falls back to
     * 0 when no match is found.
     */
    private int opts1 = 0;
    private int opts2 = 0;
    private int opts3 = 0;
    //定位所需权限
    public static final String[] NEEDPERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    private ChineseDistrictPresenter mChineseDistrictPresenter;
    private AMapLocation mAMapLocation;

    public @interface JumpFlag {
    }


    /**
     * Edit entry; initData reads the address back with getSerializableExtra.
     */
    public static void start(Context context, int flag, DeliveryAddr deliveryAddr) {
        Intent starter = new Intent(context, ReceiverAddressActivity.class);
        starter.putExtra(KEY_JUMP_FLAG, flag);
        starter.putExtra(KEY_DELIVERYADDR, deliveryAddr);
        context.startActivity(starter);
    }

    /**
     * Add entry; no address is passed.
     */
    public static void start(Context context, int flag) {
        Intent starter = new Intent(context, ReceiverAddressActivity.class);
        starter.putExtra(KEY_JUMP_FLAG, flag);
        context.startActivity(starter);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_receiver_address;
    }

    @Override
    public void initBasePresenter() {
        // Both presenters receive this activity as their view, and onDestroy releases them.
        mChineseDistrictPresenter = new ChineseDistrictPresenter(this);
        mDeliveryAddrPresenter = new DeliveryAddrPresenter(this);
    }

    @Override
    public void initView() {
        mIbtnRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {

        // Without an intent no mode is known, so the form stays blank and untitled.
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        mJumpFlag = intent.getIntExtra(KEY_JUMP_FLAG, 0);
        switch (mJumpFlag) {
            case FLAG_ADD:
                mTvTitle.setText(getString(R.string.add_receipt_goods_address));
                // The counter starts empty because the detail field has no text yet.
                mTvLength.setText("0/50");

                //患者流水号
                mPatientFlow = AccountManager.getInstance().getPatientFlow(this);
                //定位
                PermissionUtils.getInstance().request(ReceiverAddressActivity.this, new PermissionUtils.RequestCallBack() {
                    @Override
                    public void granted() {
                        //发起定位
                        AMapLocationUtils.init(ReceiverAddressActivity.this);
                        AMapLocationUtils.getLocation(ReceiverAddressActivity.this);
                    }

                    @Override
                    public void denied(List<String> deniedPermissions) {
                    }
                }, 0x01, NEEDPERMISSIONS);
                break;
            case FLAG_EDIT:
                mTvTitle.setText(getString(R.string.edit_receipt_goods_address));
                mCbSetDefault.setVisibility(View.GONE);

                // Edit mode relies on this extra; all fields below are read from it.
                mDeliveryAddr = (DeliveryAddr) intent.getSerializableExtra(KEY_DELIVERYADDR);
                mPatientFlow = StringUtils.strSafe(mDeliveryAddr.getPatientFlow());
                mHarvestFlow = StringUtils.strSafe(mDeliveryAddr.getHarvestFlow());
                mHarvestName = StringUtils.strSafe(mDeliveryAddr.getHarvestName());
                mMobilePhone = StringUtils.strSafe(mDeliveryAddr.getMobilePhone());
                mProvinceId = StringUtils.strSafe(mDeliveryAddr.getProvinceId());
                mProvinceName = StringUtils.strSafe(mDeliveryAddr.getProvinceName());
                mCityId = StringUtils.strSafe(mDeliveryAddr.getCityId());
                mCityName = StringUtils.strSafe(mDeliveryAddr.getCityName());
                mDistrictId = StringUtils.strSafe(mDeliveryAddr.getDistrictId());
                mDistrictName = StringUtils.strSafe(mDeliveryAddr.getDistrictName());
                mDetailedAddress = StringUtils.strSafe(mDeliveryAddr.getDetailedAddress());
                mDefaultFlag = mDeliveryAddr.getDefaultFlag();

                mEtReceivingName.setText(mHarvestName);
                mEtReceivingPhone.setText(mMobilePhone);
                // Joins the three names with no separator, as the picker and the location result
                // also do.
                mTvReceivingArea.setText(mProvinceName + mCityName + mDistrictName);
                mEtReceiverDetailAddress.setText(mDetailedAddress);
                // Matches the counter to the prefilled text; for example, a 12-character address
                // shows 12/50.
                mTvLength.setText(mDetailedAddress.length() + "/50");
                break;
        }
    }

    @Override
    public void initListener() {
        //默认地址
        mCbSetDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The server flag is a letter: "Y" when checked, "N" otherwise.
                mDefaultFlag = isChecked ? "Y" : "N";
            }
        });
        //字数统计
        mEtReceiverDetailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only reports the length, for example 23/50 for 23 characters, and does not cut
                // the text.
                mTvLength.setText(s.length() + "/50");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick({R.id.ibtn_left, R.id.ibtn_right, R.id.ll_select_area, R.id.btn_receiving_addr_save})
    public void onClick(View view) {
        // Instrumentation enter and exit calls wrap every branch of the switch.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ll_select_area:
                // Closes the keyboard so it does not cover the bottom picker.
                hideSoftKeyboard();
                //获取省市区数据
                //区域数据缓存在本地数据库
                mProvinceList = DictUtils.getDistrictList(this);
                // An empty cache triggers a network load, and the picker then opens from
                // getDataSuccess.
                if (CollectionUtils.isNotEmpty(mProvinceList)) {
                    showChooseDistrict();
                } else {
                    mChineseDistrictPresenter.getData();
                }
                break;
            case R.id.btn_receiving_addr_save:
                //收货人名称
                mHarvestName = StringUtils.getEditText(mEtReceivingName);
                mMobilePhone = StringUtils.getEditText(mEtReceivingPhone);
                //详细地址
                mDetailedAddress = StringUtils.getEditText(mEtReceiverDetailAddress);

                mHarvestParam = new HarvestParam();
                mHarvestParam.setPatientFlow(mPatientFlow);
                mHarvestParam.setMobilePhone(mMobilePhone);
                mHarvestParam.setHarvestName(mHarvestName);
                mHarvestParam.setProvinceId(mProvinceId);
                mHarvestParam.setProvinceName(mProvinceName);
                mHarvestParam.setCityId(mCityId);
                mHarvestParam.setCityName(mCityName);
                mHarvestParam.setDistrictId(mDistrictId);
                mHarvestParam.setDistrictName(mDistrictName);
                mHarvestParam.setDetailedAddress(mDetailedAddress);
                mHarvestParam.setDefaultFlag(mDefaultFlag);

                // Only edit mode carries the existing harvest flow; in add mode it stays unset on
                // the param.
                if (mJumpFlag == FLAG_EDIT) {
                    mHarvestParam.setHarvestFlow(mHarvestFlow);
                }
                // On success the presenter calls addOrModHarvestSuccess; progress shows through
                // showProgress and dismissProgress.
                mDeliveryAddrPresenter.addOrModHarvest(mHarvestParam);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * These page-state callbacks leave the screen unchanged.
     */
    @Override
    public void showLoadingPage() {

    }

    @Override
    public void showEmptyPage() {

    }

    @Override
    public void showErrorPage() {

    }

    @Override
    public void showSucessPage() {

    }

    @Override
    public void showNetWorkErrorPage() {

    }

    @Override
    public void getDataSuccess(List<Province> provinces) {
        // An empty or null result is neither cached nor shown, so tapping the area again tries the
        // network once more.
        mProvinceList = provinces;
        if (CollectionUtils.isNotEmpty(mProvinceList)) {
            DictUtils.saveDistrictList(this, mProvinceList);
            showChooseDistrict();
        }
    }


    @Override
    public void addOrModHarvestSuccess(String successMsg) {
        //通知收货地址新增/编辑成功
        EventBusUtils.sendEvent(new BaseEvent<>(65299));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * List-screen callbacks of the delivery address contract; this screen leaves them empty.
     */
    @Override
    public void setDefaultSuccess() {

    }

    @Override
    public void delSuccess() {

    }

    @Override
    public void getAddressListSuccess(List<DeliveryAddr> records) {

    }

    /**
     * 显示地址地区(省市区)
     */
    private void showLocationDistrict() {
        // Computes the picker start position and shows nothing itself. Each level is searched by
        // id only inside the matched parent, and breaks stop at the first match. For example, a
        // province at index 3 and a city at index 1 whose district id is not found give 3, 1, 0.
        opts1 = opts2 = opts3 = 0;
        for (int i = 0; i < mProvinceList.size(); i++) {
            if (TextUtils.equals(mProvinceId, mProvinceList.get(i).getProvinceId())) {
                opts1 = i;
                List<City> cityList = mProvinceList.get(i).getCityList();
                if (CollectionUtils.isNotEmpty(cityList)) {
                    for (int cityIndex = 0; cityIndex < cityList.size(); cityIndex++) {
                        String cityId = cityList.get(cityIndex).getCityId();
                        if (TextUtils.equals(mCityId, cityId)) {
                            opts2 = cityIndex;
                            List<District> districtList = cityList.get(cityIndex).getDistrictList();
                            if (CollectionUtils.isNotEmpty(districtList)) {
                                for (int districtIndex = 0; districtIndex < districtList.size(); districtIndex++) {
                                    String districtId = districtList.get(districtIndex).getDistrictId();
                                    if (TextUtils.equals(mDistrictId, districtId)) {
                                        opts3 = districtIndex;
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                break;
            }
        }
    }

    private void showChooseDistrict() {
        // Rebuilt on every opening so the lists stay index-aligned with the current mProvinceList.
        mCityList = new ArrayList<>();
        mDistrictList = new ArrayList<>();
        for (Province province : mProvinceList) {
            // A null province or city ends the method early, so the picker does not open at all.
            if (province == null)
                return;
            List<City> cities = province.getCityList();
            mCityList.add(cities);
            List<List<District>> districtList = new ArrayList<>();
            for (City value : cities) {
                if (null == value)
                    return;
                List<District> districts = value.getDistrictList();
                districtList.add(districts);
            }
            mDistrictList.add(districtList);
        }
        // The indices must be computed after the lists are built and before the picker is created,
        // since the picker takes them as its initial selection.
        showLocationDistrict();
        showBottomAddrDialog(opts1, opts2, opts3);
    }

    //底部地区选择器
    private void showBottomAddrDialog(int option1, int option2, int option3) {
        // The three indices point into mProvinceList, mCityList and mDistrictList, which share the
        // same order.
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                Province province = mProvinceList.get(options1);
                //"000000" 表示未选择地区
                if (TextUtils.equals("000000", province.getProvinceId())) {
                    // Returns without touching the stored region, so the earlier selection stays.
                    toast("请选择所在地区");
                    return;
                }
                mProvinceId = province.getProvinceId();
                mProvinceName = province.getProvinceName();
                // A province with no cities clears the city and district fields, so no stale ids
                // from an earlier choice are sent.
                if (mCityList.get(options1).size() > 0) {
                    City city = mCityList.get(options1).get(options2);
                    mCityId = city.getCityId();
                    mCityName = city.getCityName();

                    if (mDistrictList.get(options1).get(options2).size() > 0) {
                        District district = mDistrictList.get(options1).get(options2).get(options3);
                        //都不为空的情况下
                        mDistrictId = district.getDistrictId();
                        mDistrictName = district.getDistrictName();
                        // The joined region text also lands in mDetailedAddress, but save re-reads
                        // that field from the detail input, so this value never reaches the
                        // request.
                        mDetailedAddress = mProvinceName + mCityName + mDistrictName;
                        mTvReceivingArea.setText(mDetailedAddress);
                    } else {
                        //如果连地区都是空的，只选到了市
                        mDistrictId = "";
                        mDistrictName = "";
                        mDetailedAddress = mProvinceName + mCityName + mDistrictName;
                        mTvReceivingArea.setText(mDetailedAddress);
                    }
                } else {
                    //如果市为空，只选到了省
                    mCityId = "";
                    mCityName = "";
                    mDistrictId = "";
                    mDistrictName = "";
                    mDetailedAddress = mProvinceName + mCityName + mDistrictName;
                    mTvReceivingArea.setText(mDetailedAddress);
                }
            }
        }).setSubmitColor(ResUtils.getColor(R.color.colorPrimary))
                .setCancelColor(ResUtils.getColor(R.color.colorPrimary))
                .build();
        // The picker gets the three index-aligned lists, then the start position from
        // showLocationDistrict.
        optionsPickerView.setPicker(mProvinceList, mCityList, mDistrictList);
        optionsPickerView.setSelectOptions(option1, option2, option3);
        optionsPickerView.show();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从定位服务设置页返回后重新定位
        if (requestCode == 65284) {
            AMapLocationUtils.startLocation();
        }
    }

    @Override
    public void result(AMapLocation aMapLocation, int errorInfo) {
        // A null location with any other error code is ignored.
        if (null == aMapLocation) {
            if (errorInfo == 12) {
                //未开启定位服务
                new AlertDialog.Builder(this)
                        .setMessage("未打开定位服务，去开启！")
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, 65284);
                            }
                        }).show();
            }
        }else {
            // A fix without an area code leaves the region fields unchanged.
            if (StringUtils.isNotEmpty(aMapLocation.getAdCode())) {
                mAMapLocation = aMapLocation;
                // The area code becomes the district id, so it can be compared with district ids
                // in the picker lists.
                mDistrictId = mAMapLocation.getAdCode();
                mDistrictName = mAMapLocation.getDistrict();

                //省级
                String strProvinceId = StringUtils.subString(mDistrictId, 2);
                mProvinceId = strProvinceId + "0000";
                mProvinceName = mAMapLocation.getProvince();
                //市级
                String strCityId = StringUtils.subString(mDistrictId, 4);
                mCityId = strCityId + "00";
                mCityName = mAMapLocation.getCity();
                // Shows the located region the same way the edit branch and the picker do.
                mTvReceivingArea.setText(mProvinceName + mCityName + mDistrictName);
            }
        }
    }

    @Override
    public void showProgress(String msg) {
        showLoadingDialog(msg);
    }

    @Override
    public void dismissProgress() {
        dismissLoadingDialog();
    }

    @Override
    public void refreshComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mDeliveryAddrPresenter) {
            // Disposes pending presenter work so that no callback reaches a finished activity.
            mDeliveryAddrPresenter.unDisposable();
        }
        if (null != mChineseDistrictPresenter) {
            mChineseDistrictPresenter.unDisposable();
        }
        // Stops the location client set up in the permission callback.
        AMapLocationUtils.destroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key event is recorded before normal handling, which stays unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Each lifecycle override brackets the super call with the matching instrumentation calls.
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
        // Start and stop are reported to the application state monitor before the super calls.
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
